/*
 * RxJava success callback for sendSetPayPwdCode: it casts the reply to PayPwdBean and hands it to
 * handleSendSetPayPwdCode, which posts a copy on EventBus.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class SendSetPayPwdCodeSuccessAction implements Action1 {

    private final PhoneBindViewModel target;

    private SendSetPayPwdCodeSuccessAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new SendSetPayPwdCodeSuccessAction(target);
    }

    @Override
    public void call(Object result) {
        target.handleSendSetPayPwdCode((PayPwdBean) result);
    }
}
