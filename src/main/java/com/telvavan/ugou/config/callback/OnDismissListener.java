/*
 * Single no-argument callback, onDismiss, that passes no data to implementers.
 */
package com.telvavan.ugou.config.callback;

/**
 * 消失回调
 */

public interface OnDismissListener {

    void onDismiss();

}
