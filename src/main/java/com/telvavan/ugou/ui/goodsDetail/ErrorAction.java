/*
 * An RxJava Action1 that casts each value to Throwable and passes it to the controller's
 * onRequestFailed.
 */
package com.telvavan.ugou.ui.goodsDetail;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final OrderConfirmController owner;

    private ErrorAction(final OrderConfirmController controller) {
        this.owner = controller;
    }

    /**
     * The private constructor leaves this as the only way to build one.
     */
    public static Action1 create(final OrderConfirmController controller) {
        return new ErrorAction(controller);
    }

    @Override
    public void call(Object object) {
        this.owner.onRequestFailed((Throwable) object);
    }
}
