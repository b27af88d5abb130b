/*
 * A ScrollView that passes every scroll-position change to one optional listener after the
 * superclass has handled it. Setting a listener replaces the previous one, and setting null stops
 * the callbacks.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scrollview 滚动监听
 *
 */
public class GradationScrollView extends ScrollView {
    
    private OnScrollViewListener listener = null;

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradationScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener!=null)
            listener.onScrollChanged(this, l, t, oldl, oldt);
    }
    
    public void setScrollViewListener(OnScrollViewListener listener){
        this.listener=listener;
    }
    
    public interface OnScrollViewListener{
        /**
         * Receives the view plus the new and previous scroll offsets in pixels, x before y, as
         * onScrollChanged delivers them.
         */
        void onScrollChanged(GradationScrollView scrollView,
                int x, int y, int old_x, int old_y);
    }
}
