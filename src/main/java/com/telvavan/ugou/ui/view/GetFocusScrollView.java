/*
 * A ScrollView that never scrolls by itself to bring a focused child's rectangle on screen: the
 * delta it computes is always zero, so focus changes leave the scroll position where it was.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 获取焦点跳转页面时，不会出现控件上移问题
 *
 */
public class GetFocusScrollView extends ScrollView {

    public GetFocusScrollView(Context context) {
        super(context);
    }

    public GetFocusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GetFocusScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
