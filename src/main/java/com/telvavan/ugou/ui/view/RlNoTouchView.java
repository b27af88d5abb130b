package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that swallows every touch, so the views under it (e.g. below a loading cover)
 * cannot be used while it is shown.
 */
public class RlNoTouchView extends RelativeLayout {

    public RlNoTouchView(Context context) {
        super(context);
    }

    public RlNoTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
