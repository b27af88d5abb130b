/*
 * An RxJava Action1 that passes each value, cast to GoodsConfirmData, to the controller's
 * onDataResponse.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.GoodsConfirmData;

import rx.functions.Action1;

final class GoodsConfirmAction implements Action1 {
    private final OrderConfirmController owner;

    private GoodsConfirmAction(final OrderConfirmController controller) {
        this.owner = controller;
    }

    public static Action1 create(final OrderConfirmController controller) {
        return new GoodsConfirmAction(controller);
    }

    /**
     * Any value of another type throws ClassCastException here.
     */
    @Override
    public void call(Object object) {
        // Keeps the controller's handler separate from createOrder, which ConfirmDataAction calls.
        this.owner.onDataResponse((GoodsConfirmData) object);
    }
}
