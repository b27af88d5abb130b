/*
 * A ScrollView that passes each scroll-position change, after its own handling, to one optional
 * listener, along with itself and the new and old offsets.
 */
package com.telvavan.ugou.ui.view.gooddetailDragView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A page of a DragLayout: a ScrollView that reports its scrolling to a ScrollViewListener.
 */
public class VerticalScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The framework's own handling runs first, so the listener sees the view already at its
        // new offset.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
