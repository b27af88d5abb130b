/*
 * A Dialog subclass whose content is rebuilt in code on each call. The constructor sets up a
 * rounded white column at four fifths of the screen width. Every showX method funnels into the
 * six-argument build, which clears the column and adds an optional title, the message and a row of
 * one or two buttons. The two-button variants pass the caller's CancelConfirmListener through. The
 * one-button variants wrap a ConfirmListener in a CancelConfirmListener whose left action is
 * empty.
 */
package com.telvavan.ugou.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centred message box with an optional title and one or two buttons. A button closes the box,
 * then calls the listener; an empty button text falls back to 取消 / 确定.
 */
public class ConfirmDialog extends Dialog {

    /**
     * The single content view. build empties and refills it, so one ConfirmDialog can be reused
     * for different messages.
     */
    private final LinearLayout root;

    public ConfirmDialog(Context context) {
        super(context);
        // Must come before setContentView, as Dialog requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);
        // The width is fixed from the screen at construction, e.g. a screen 1080px wide gives
        // 864px.
        setContentView(root, new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners of root show instead of the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void showTitleConfirmCancel(Context context, String title, String message, String no, String yes,
                                       final CancelConfirmListener listener) {
        build(title, message, no, yes, listener);
    }

    public void showNoTitleConfirmCancel(Context context, String message, String no, String yes,
                                         CancelConfirmListener listener) {
        build(null, message, no, yes, listener);
    }

    public void showConfirmCancel(Context context, String title, String message, CancelConfirmListener listener) {
        // Null button texts make build fall back to 取消 and 确定.
        build(title, message, null, null, listener);
    }

    public void showTitleConfirm(Context context, String title, String message, String yes, final ConfirmListener listener) {
        // Passing false leaves out the left button, so the single right button takes the whole
        // row.
        build(title, message, null, yes, new CancelConfirmListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        }, false);
    }

    public void showConfirm(Context context, String message, String yes, ConfirmListener listener) {
        showTitleConfirm(context, null, message, yes, listener);
    }

    /** A notice with a title and a single 确定 button that only closes it. */
    public void showCustom(Context context, String title, String message, DialogCallback callback) {
        // Null text and a null listener give one 确定 button whose wrapper finds no ConfirmListener,
        // so a tap only closes the box.
        showTitleConfirm(context, title, message, null, null);
    }

    private void build(String title, String message, String no, String yes, CancelConfirmListener listener) {
        // The short form always keeps the left button.
        build(title, message, no, yes, listener, true);
    }

    private void build(String title, String message, String no, String yes, final CancelConfirmListener listener,
                       boolean withCancel) {
        // Clearing first stops a second call from stacking a new layout under the old one.
        root.removeAllViews();
        // TextUtils.isEmpty treats null and empty alike, so either adds no title row.
        if (!TextUtils.isEmpty(title)) {
            TextView titleText = text(title, 17, Color.BLACK);
            titleText.setPadding(dp(16), dp(16), dp(16), 0);
            root.addView(titleText);
        }
        TextView messageText = text(message, 15, 0xff333333);
        messageText.setPadding(dp(16), dp(20), dp(16), dp(20));
        root.addView(messageText);
        LinearLayout buttons = new LinearLayout(getContext());
        // The buttons sit in a 48dp row at the bottom of the column.
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        if (withCancel) {
            TextView left = text(TextUtils.isEmpty(no) ? "取消" : no, 16, 0xff666666);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the callback; a null listener makes the button only close
                    // the box.
                    dismiss();
                    if (listener != null) {
                        listener.onLeftClick();
                    }
                }
            });
            // Zero width with weight 1 gives each button an equal share: half the row with two
            // buttons, all of it with one.
            buttons.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        TextView right = text(TextUtils.isEmpty(yes) ? "确定" : yes, 16, 0xffff4040);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
        buttons.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * Shared by the title, message and buttons. Each is centred, with its size in sp and its
     * colour given as an int.
     */
    private TextView text(String s, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(s);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int dp) {
        // Truncates toward zero, so dp(8) at density 1.5 gives 12px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public interface CancelConfirmListener {
        void onLeftClick();

        void onRightClick();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /** Marker for callers of showCustom; the notice only closes. */
    public interface DialogCallback {
    }
}
