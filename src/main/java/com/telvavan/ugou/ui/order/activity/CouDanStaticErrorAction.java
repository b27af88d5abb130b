/*
 * Sends an error to the static CouDanActivity.logAddToCartError; because no activity is held,
 * create always returns the one shared instance.
 */
package com.telvavan.ugou.ui.order.activity;

import rx.functions.Action1;

final /* synthetic */ class CouDanStaticErrorAction implements Action1 {
    private static final CouDanStaticErrorAction instance = new CouDanStaticErrorAction();

    private CouDanStaticErrorAction() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        CouDanActivity.logAddToCartError((Throwable) throwable);
    }
}
