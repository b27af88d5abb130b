/*
 * Wraps a GoodsDetailViewModel as an untyped RxJava Action1 whose call casts its single argument
 * to Throwable and hands it to onRequestError.
 */
package com.telvavan.ugou.ui.goodsDetail;

import rx.functions.Action1;

final class ThrowableHandler implements Action1 {

    private final GoodsDetailViewModel owner;

    private ThrowableHandler(GoodsDetailViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(GoodsDetailViewModel target) {
        return new ThrowableHandler(target);
    }

    @Override
    public void call(Object throwable) {
        owner.onRequestError((Throwable)throwable);
    }
}
