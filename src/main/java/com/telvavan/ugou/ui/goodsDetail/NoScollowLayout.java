package com.telvavan.ugou.ui.goodsDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The order-confirm screen's detail panel, a plain vertical container shown or hidden by its
 * screen.
 */
public class NoScollowLayout extends LinearLayout {

    public NoScollowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
