/*
 * Adapts an RxJava Action1 for PayPwdViewModel2. It keeps the PayPwdVerifyEvent given at creation
 * and passes it, with the emitted PayPwdBean, to onVerifyPayPwdSuccess, so the result is tied to
 * the event that started it.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.utils.event.PayPwdVerifyEvent;

import rx.functions.Action1;

final class PaySuccessAction implements Action1 {
    private final PayPwdViewModel2 owner;
    private final PayPwdVerifyEvent event;

    private PaySuccessAction(PayPwdViewModel2 owner, PayPwdVerifyEvent event) {
        this.owner = owner;
        this.event = event;
    }

    public static Action1 create(PayPwdViewModel2 owner, PayPwdVerifyEvent event) {
        return new PaySuccessAction(owner, event);
    }

    @Override
    public void call(Object arg) {
        owner.onVerifyPayPwdSuccess(event, (PayPwdBean) arg);
    }
}
