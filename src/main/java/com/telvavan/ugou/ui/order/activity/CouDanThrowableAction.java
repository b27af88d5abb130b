/*
 * Forwards a stream error, cast to Throwable, to the activity's onRequestError; create returns a
 * new instance bound to the activity passed in.
 */
package com.telvavan.ugou.ui.order.activity;

import rx.functions.Action1;

final /* synthetic */ class CouDanThrowableAction implements Action1 {
    private final CouDanActivity activity;

    private CouDanThrowableAction(CouDanActivity couDanActivity) {
        this.activity = couDanActivity;
    }

    public static Action1 create(CouDanActivity couDanActivity) {
        return new CouDanThrowableAction(couDanActivity);
    }

    @Override
    public void call(Object throwable) {
        this.activity.onRequestError((Throwable) throwable);
    }
}
