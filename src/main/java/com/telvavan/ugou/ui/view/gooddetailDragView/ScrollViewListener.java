package com.telvavan.ugou.ui.view.gooddetailDragView;

/**
 * Told about every scroll of a VerticalScrollView.
 */
public interface ScrollViewListener {
    void onScrollChanged(VerticalScrollView scrollView, int x, int y, int oldx, int oldy);
}
