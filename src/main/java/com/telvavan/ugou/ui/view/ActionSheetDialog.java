/*
 * Builds a bottom sheet in code. The constructor makes a grey vertical root holding an item column
 * and a cancel row, and wraps it in a title-less Dialog pinned full width to the bottom of the
 * screen. addSheetItem appends white rows to the item column and numbers them in call order, while
 * show and dismiss pass straight to the dialog. Rows get their look from makeRow, and their sizes
 * from dp, which converts density-independent pixels to pixels for the current screen.
 */
package com.telvavan.ugou.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of choices sliding up from the bottom, with a cancel row under them. Each choice closes
 * the sheet and calls its listener with its number, counted from 1.
 */
public class ActionSheetDialog {

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout itemLayout;
    /**
     * Count of rows added so far. Each new row takes the next number, so the first row is 1.
     */
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffeeeeee);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemLayout);
        TextView cancel = makeRow("取消", Color.BLACK);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = dp(8);
        root.addView(cancel);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Bottom gravity together with the MATCH_PARENT width below makes the sheet span the
            // screen along its bottom edge.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns the same instance, so calls can chain from construction into addSheetItem and show.
     */
    public ActionSheetDialog builder() {
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final SheetItemListener listener) {
        final int which = ++itemCount;
        // A null colour falls back to Blue, and the enum's hex string is parsed into a colour int.
        TextView row = makeRow(text, Color.parseColor((color == null ? SheetItemColor.Blue : color).getName()));
        // Every row after the first gets a 1px top margin, through which the grey root shows as a
        // thin divider.
        if (which > 1) {
            ((LinearLayout.LayoutParams) row.getLayoutParams()).topMargin = 1;
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports the row number captured when the row was added. A
                // null listener only closes the sheet.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        itemLayout.addView(row);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private TextView makeRow(String text, int textColor) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(textColor);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        // Every row is full width and 48dp tall, e.g. 96px at a density of 2.
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        return row;
    }

    private int dp(int dp) {
        // Truncates toward zero, e.g. 8dp is 12px at density 1.5 and 21px at density 2.625.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public enum SheetItemColor {
        /**
         * Each constant carries a hex colour string that addSheetItem parses with
         * Color.parseColor.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface SheetItemListener {
        void onClick(int which);
    }

    /** The same listener under the item-click name some screens use. */
    public interface ActionSheetItemListener extends SheetItemListener {
        /**
         * Implementers write onItemClick. The default onClick forwards to it, so such a listener
         * can be passed wherever a SheetItemListener is expected.
         */
        void onItemClick(int which);

        @Override
        default void onClick(int which) {
            onItemClick(which);
        }
    }
}
