package com.telvavan.ugou.config.callback;

/**
 * 确认事件监听器
 */
public interface OnConfirmListener {

    /**
     * Takes no arguments, so a confirm carries no data to the listener.
     */
    void onConfirm();

}
