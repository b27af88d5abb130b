package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A pager the finger cannot swipe unless setCanScroll(true); pages always change from code
 * (ControlScrollViewPager with swiping off by default).
 */
public class NoScrollViewPager extends ControlScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
        setNoScroll(true);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNoScroll(true);
    }

    public void setCanScroll(boolean canScroll) {
        setNoScroll(!canScroll);
    }
}
