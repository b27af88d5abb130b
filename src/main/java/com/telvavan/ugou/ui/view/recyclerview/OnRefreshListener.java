/*
 * Single no-argument callback, run when a refresh is requested.
 */
package com.telvavan.ugou.ui.view.recyclerview;

/**
 * 下拉刷新监听
 */

public interface OnRefreshListener {
    public void onRefresh();
}
