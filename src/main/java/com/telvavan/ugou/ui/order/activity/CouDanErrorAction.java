/*
 * Routes an error emitted by an RxJava stream to the activity's onGoodsListError after casting it
 * to Throwable; create wraps the given activity in a fresh instance.
 */
package com.telvavan.ugou.ui.order.activity;

import rx.functions.Action1;

final /* synthetic */ class CouDanErrorAction implements Action1 {
    private final CouDanActivity activity;

    private CouDanErrorAction(CouDanActivity couDanActivity) {
        this.activity = couDanActivity;
    }

    public static Action1 create(CouDanActivity couDanActivity) {
        return new CouDanErrorAction(couDanActivity);
    }

    @Override
    public void call(Object throwable) {
        this.activity.onGoodsListError((Throwable) throwable);
    }
}
