/*
 * Single no-argument callback, onRetry, that passes no data to implementers.
 */
package com.telvavan.ugou.config.callback;

/**
 * 重试事件监听器
 */
public interface OnRetryListener {

    void onRetry();

}
