/*
 * Passes an RxJava error, cast to Throwable, to the pay activity's showError; each instance is
 * tied to the PayActivity given to create.
 */
package com.telvavan.ugou.ui.order.activity;

import rx.functions.Action1;

final /* synthetic */ class PayErrorAction implements Action1 {
    private final PayActivity activity;

    private PayErrorAction(PayActivity payActivity) {
        this.activity = payActivity;
    }

    public static Action1 create(PayActivity payActivity) {
        return new PayErrorAction(payActivity);
    }

    @Override
    public void call(Object throwable) {
        this.activity.showError((Throwable) throwable);
    }
}
