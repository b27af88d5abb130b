/*
 * Draws one small round dot per page of a ViewPager in a centred horizontal row and fills the dot
 * of the current page. setViewPager hooks the pager's page-selected event to select and then
 * builds the dots. The dots are rebuilt only in redraw, so it must be called again whenever the
 * pager's page count changes. The dot count is kept in count so that select can wrap positions
 * past the end.
 */
package com.telvavan.ugou.ui.view.slider.Indicators;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page of the slider's pager, the current page's dot filled.
 */
public class PagerIndicator extends LinearLayout {

    private ViewPager pager;
    private int count;

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        redraw();
    }

    /** Rebuilds the dots after the pager's pages changed. */
    public void redraw() {
        removeAllViews();
        // With no pager or no adapter, count is 0 and the row is left empty.
        count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        // Dots are 6 dp; at density 2 that is 12 px, with 6 px of margin on each side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        select(pager == null ? 0 : pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The max keeps the modulo off zero when there are no pages; with 3 dots, position 4
            // fills dot 1. The filled dot is opaque white and the rest are half-transparent white.
            dot.setColor(i == position % Math.max(count, 1) ? 0xffffffff : 0x80ffffff);
            getChildAt(i).setBackground(dot);
        }
    }

    public void setIndicatorVisibility(IndicatorVisibility visibility) {
        setVisibility(visibility == IndicatorVisibility.Visible ? VISIBLE : INVISIBLE);
    }

    public enum IndicatorVisibility {
        Visible, Invisible
    }
}
