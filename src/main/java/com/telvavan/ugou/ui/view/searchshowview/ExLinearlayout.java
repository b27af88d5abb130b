/*
 * Lays out two children in a row while keeping a fifth of the width for the second one; with any
 * other child count it acts as a plain LinearLayout. onMeasure first measures normally, then
 * stores the width and the reserved share in fields that onLayout reads later, so layout relies on
 * a measure pass having run first. When the first child would leave too little room, both children
 * are measured to exact widths and placed by hand at the two edges.
 */
package com.telvavan.ugou.ui.view.searchshowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExLinearlayout extends LinearLayout {

    private int containerWidth;
    private int containerHeight;
    private int reservedWidth;

    public ExLinearlayout(Context context) {
        super(context);
    }

    public ExLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExLinearlayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int childCount = getChildCount();

        if (childCount != 2) {
            super.onLayout(changed, l, t, r, b);
        } else {
            View firstChild = getChildAt(0);
            View secondChild = getChildAt(1);

            int imageViewWidth = firstChild.getMeasuredWidth();

            int tvWidth = 0;
            tvWidth = containerWidth - imageViewWidth;

            // Repeats the test from onMeasure, so placement by hand happens when the widths were
            // forced; positions are relative to this view, hence r - l and b - t.
            if (tvWidth < reservedWidth) {
                firstChild.layout(0, 0, containerWidth - reservedWidth, b - t);
                secondChild.layout(r - l - reservedWidth, 0, r - l, b - t);
            } else {
                super.onLayout(changed, l, t, r, b);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        containerWidth = MeasureSpec.getSize(widthMeasureSpec);
        containerHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The share is truncated to whole pixels: a width of 500 reserves 100.
        reservedWidth = (int) (containerWidth * 0.2);

        int childCount = getChildCount();
        if (childCount == 2) {
            View firstChild = getChildAt(0);
            View secondChild = getChildAt(1);

            int imageViewWidth = firstChild.getMeasuredWidth();

            int tvWidth = 0;
            tvWidth = containerWidth - imageViewWidth;

            // Example: width 500, reserved 100, first child measured at 450 leaves 50, so the
            // first child is forced to 400 and the second to 100; a height spec of 0 is
            // UNSPECIFIED with size 0.
            if (tvWidth < reservedWidth) {
                firstChild.measure(MeasureSpec.makeMeasureSpec(containerWidth - reservedWidth, MeasureSpec.EXACTLY), 0);
                secondChild.measure(MeasureSpec.makeMeasureSpec(reservedWidth, MeasureSpec.EXACTLY), 0);
            }
        }

    }
}
