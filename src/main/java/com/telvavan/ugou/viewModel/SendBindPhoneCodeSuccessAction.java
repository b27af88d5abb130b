/*
 * RxJava success callback for sendBindPhoneCode: it casts the reply to PayPwdBean and passes it to
 * handleSendBindPhoneCode, which reposts a copy on EventBus.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class SendBindPhoneCodeSuccessAction implements Action1 {

    private final PhoneBindViewModel target;

    private SendBindPhoneCodeSuccessAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new SendBindPhoneCodeSuccessAction(target);
    }

    @Override
    public void call(Object result) {
        target.handleSendBindPhoneCode((PayPwdBean) result);
    }
}
