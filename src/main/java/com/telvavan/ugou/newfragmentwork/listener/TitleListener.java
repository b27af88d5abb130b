package com.telvavan.ugou.newfragmentwork.listener;

/**
 * Taps on the left and right parts of the newfragmentwork TitleView.
 */
public interface TitleListener {
    void onLeftClick();

    void onRightClick();
}
