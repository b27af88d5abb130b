/*
 * Adapts an RxJava Action1 that casts an emitted error to Throwable and passes it to
 * PayPwdViewModel2.onVerifyPayPwdError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class PayErrorAction implements Action1 {
    private final PayPwdViewModel2 owner;

    private PayErrorAction(PayPwdViewModel2 owner) {
        this.owner = owner;
    }

    public static Action1 create(PayPwdViewModel2 owner) {
        return new PayErrorAction(owner);
    }

    @Override
    public void call(Object arg) {
        owner.onVerifyPayPwdError((Throwable) arg);
    }
}
