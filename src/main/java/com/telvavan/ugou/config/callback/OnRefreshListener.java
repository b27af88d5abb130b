/*
 * Single no-argument callback, onRefresh, that passes no data to implementers.
 */
package com.telvavan.ugou.config.callback;

/**
 * 刷新事件监听器
 */
public interface OnRefreshListener {

    void onRefresh();

}
