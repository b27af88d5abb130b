package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A pager the finger cannot swipe; pages change from code only (ControlScrollViewPager with
 * swiping off).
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
}
