/*
 * RxJava success callback for verifySetPayPwdCode: it casts the reply to PayPwdBean and passes it
 * to handleVerifySetPayPwdCode, which navigates on "200" or shows a toast.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class VerifySetPayPwdCodeSuccessAction implements Action1 {

    private final PhoneBindViewModel target;

    private VerifySetPayPwdCodeSuccessAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new VerifySetPayPwdCodeSuccessAction(target);
    }

    @Override
    public void call(Object result) {
        target.handleVerifySetPayPwdCode((PayPwdBean) result);
    }
}
