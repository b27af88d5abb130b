package com.telvavan.ugou.config.callback;

/**
 * 确认事件监听器
 */
public interface OnConfirmListener {

    /**
     * Called after a bank card is added or unbound; it carries no data to the listener.
     */
    void onBankCardsChanged();

}
