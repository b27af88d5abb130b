/*
 * Styles a TextView as a badge entirely in the constructor: a red rounded GradientDrawable as
 * background, small white centred text and side padding, with no behaviour beyond TextView's own.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A small red round badge with white text, for counts on icons.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffff0000);
        // A 9dp radius makes the ends fully round when the badge is about 18dp tall; at density 2
        // the radius is 18px.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics()));
        setBackground(background);
        setTextColor(0xffffffff);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        // Padding is horizontal only, 4dp a side (8px at density 2), so longer counts stretch the
        // badge into a pill.
        setPadding(pad, 0, pad, 0);
    }
}
