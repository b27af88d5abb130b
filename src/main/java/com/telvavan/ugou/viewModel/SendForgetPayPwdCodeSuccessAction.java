/*
 * RxJava success callback for sendForgetPayPwdCode: it casts the reply to PayPwdBean and passes it
 * to handleSendForgetPayPwdCode, which posts on "200" or shows a toast.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class SendForgetPayPwdCodeSuccessAction implements Action1 {

    private final PhoneBindViewModel target;

    private SendForgetPayPwdCodeSuccessAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new SendForgetPayPwdCodeSuccessAction(target);
    }

    @Override
    public void call(Object result) {
        target.handleSendForgetPayPwdCode((PayPwdBean) result);
    }
}
