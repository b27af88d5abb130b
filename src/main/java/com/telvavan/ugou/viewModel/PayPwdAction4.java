/*
 * Adapts an RxJava Action1 that casts the emitted value to PayPwdBean and passes it to
 * PayPwdViewModel2.onModifyPayPwdSuccess.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class PayPwdAction4 implements Action1 {
    private final PayPwdViewModel2 owner;

    private PayPwdAction4(PayPwdViewModel2 owner) {
        this.owner = owner;
    }

    public static Action1 create(PayPwdViewModel2 owner) {
        return new PayPwdAction4(owner);
    }

    @Override
    public void call(Object arg) {
        owner.onModifyPayPwdSuccess((PayPwdBean) arg);
    }
}
