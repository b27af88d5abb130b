/*
 * Passes an error from an RxJava stream, cast to Throwable, to the activity's hideLoadingOnError;
 * each create call builds a new wrapper bound to the given activity.
 */
package com.telvavan.ugou.ui.order.activity;

import rx.functions.Action1;

final /* synthetic */ class CouDanLoadErrorAction implements Action1 {
    private final CouDanActivity activity;

    private CouDanLoadErrorAction(CouDanActivity couDanActivity) {
        this.activity = couDanActivity;
    }

    public static Action1 create(CouDanActivity couDanActivity) {
        return new CouDanLoadErrorAction(couDanActivity);
    }

    @Override
    public void call(Object throwable) {
        this.activity.hideLoadingOnError((Throwable) throwable);
    }
}
