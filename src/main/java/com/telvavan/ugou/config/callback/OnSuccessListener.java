/*
 * Single no-argument callback, onSuccess, that passes no data to implementers.
 */
package com.telvavan.ugou.config.callback;

/**
 * 成功事件监听
 */
public interface OnSuccessListener {

    void onSuccess();

}
