/*
 * RxJava success callback for sendChangePhoneCode: it casts the reply to PayPwdBean and hands it
 * to handleSendChangePhoneCode, which posts a copy on EventBus.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class SendChangePhoneCodeSuccessAction implements Action1 {

    private final PhoneBindViewModel target;

    private SendChangePhoneCodeSuccessAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new SendChangePhoneCodeSuccessAction(target);
    }

    @Override
    public void call(Object result) {
        target.handleSendChangePhoneCode((PayPwdBean) result);
    }
}
