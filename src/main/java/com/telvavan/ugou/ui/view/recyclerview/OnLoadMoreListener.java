/*
 * Single no-argument callback, run when more items are wanted.
 */
package com.telvavan.ugou.ui.view.recyclerview;

/**
 * 监听RecyclerView加载
 */

public interface OnLoadMoreListener {
    void onLoadMore();
}
