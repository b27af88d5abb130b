/*
 * Routes RxJava failures to OrderConfirmController: call casts the value to Throwable and passes
 * it to handlerError.
 */
package com.telvavan.ugou.ui.goodsDetail;

import rx.functions.Action1;

final class ErrorHandlerAction implements Action1 {
    private final OrderConfirmController owner;

    private ErrorHandlerAction(final OrderConfirmController controller) {
        owner = controller;
    }

    public static Action1 create(final OrderConfirmController controller) {
        return new ErrorHandlerAction(controller);
    }

    /**
     * A value that is not a Throwable throws ClassCastException.
     */
    @Override
    public void call(Object object) {
        owner.handlerError((Throwable) object);
    }
}
