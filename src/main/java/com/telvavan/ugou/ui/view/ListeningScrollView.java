/*
 * Passes the vertical scroll offset of a ScrollView to one optional listener each time the
 * framework reports a scroll change.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scroll offset on every scroll change.
 */
public class ListeningScrollView extends ScrollView {

    private ScrollYListener scrollYListener;

    public ListeningScrollView(Context context) {
        super(context);
    }

    public ListeningScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollYViewListener(ScrollYListener listener) {
        this.scrollYListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new top offset in pixels; with no listener set, only ScrollView itself handles
        // the change.
        if (scrollYListener != null) {
            scrollYListener.onScrollY(t);
        }
    }

    public interface ScrollYListener {
        void onScrollY(int scrollY);
    }
}
