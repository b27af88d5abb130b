package com.telvavan.ugou.utils.barlib;

/**
* Bar的显示还是隐藏
 * */
public enum  BarHide {
    /**
     * Plain constants without fields; callers decide what each value does.
     */
    FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR,FLAG_SHOW_BAR
}
