/*
 * Joins the refresh and load-more callbacks so one listener can receive both.
 */
package com.telvavan.ugou.ui.view.recyclerview;

public interface OnRefreshLoadMoreListener {
    public void onRefresh();
    void onLoadMore();
}
