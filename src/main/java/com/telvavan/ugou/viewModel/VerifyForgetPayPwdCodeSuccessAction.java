/*
 * RxJava success callback for verifyForgetPayPwdCode: it casts the reply to PayPwdBean and passes
 * it to handleVerifyForgetPayPwdCode, which navigates on "200" or shows a toast.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class VerifyForgetPayPwdCodeSuccessAction implements Action1 {

    private final PhoneBindViewModel target;

    private VerifyForgetPayPwdCodeSuccessAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new VerifyForgetPayPwdCodeSuccessAction(target);
    }

    @Override
    public void call(Object result) {
        target.handleVerifyForgetPayPwdCode((PayPwdBean) result);
    }
}
