/*
 * Turns each RxJava Action1 value into a GoodsConfirmData and passes it to the controller's
 * createOrder.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.GoodsConfirmData;

import rx.functions.Action1;

final class ConfirmDataAction implements Action1 {
    private final OrderConfirmController owner;

    private ConfirmDataAction(final OrderConfirmController controller) {
        this.owner = controller;
    }

    public static Action1 create(final OrderConfirmController controller) {
        return new ConfirmDataAction(controller);
    }

    /**
     * Any value of another type throws ClassCastException.
     */
    @Override
    public void call(Object object) {
        this.owner.createOrder((GoodsConfirmData) object);
    }
}
