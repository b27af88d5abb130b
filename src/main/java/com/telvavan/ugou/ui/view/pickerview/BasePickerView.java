/*
 * A code-built dialog anchored to the bottom of the screen, with a bar of two text buttons above
 * an empty horizontal row. Subclasses call addWheel from their own constructors to fill the row,
 * and implement onSubmit, which runs after 确定 has closed the dialog. 取消 only closes it.
 */
package com.telvavan.ugou.ui.view.pickerview;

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

import com.telvavan.ugou.ui.view.pickerview.lib.WheelView;

/**
 * The frame of the pickers: a bottom sheet with 取消 / 确定 above a row of wheels. 确定 closes
 * the sheet and calls onSubmit.
 */
public abstract class BasePickerView extends Dialog {

    /**
     * Each wheel added here gets an equal share of the width; see addWheel.
     */
    protected final LinearLayout wheels;

    public BasePickerView(Context context) {
        super(context);
        // Must come before setContentView, since window features can't be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xfff5f5f5);
        TextView cancel = button("取消");
        TextView submit = button("确定");
        bar.addView(cancel);
        // A zero-width spacer with weight 1 takes all free width, pushing 确定 to the far right.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        wheels = new LinearLayout(context);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The transparent background removes the default dialog frame. Bottom gravity with a
            // MATCH_PARENT width makes it a full-width sheet at the screen's bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing does not clear the wheels, so onSubmit can still read their current
                // items.
                dismiss();
                onSubmit();
            }
        });
    }

    protected abstract void onSubmit();

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        // Width 0 with weight 1 splits the row evenly: three wheels get a third of the width each.
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(0xff057dff);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    private int dp(int dp) {
        // Converts dp to pixels for this screen, truncating; 44 dp at density 2 gives 88 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
