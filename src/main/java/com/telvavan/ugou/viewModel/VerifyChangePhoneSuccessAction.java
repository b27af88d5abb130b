/*
 * RxJava success callback for changePhone: it casts the reply to PayPwdBean and calls
 * handleChangePhoneVerified with the phone number captured at subscribe time, so later edits to
 * the field do not change it.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class VerifyChangePhoneSuccessAction implements Action1 {

    private final PhoneBindViewModel target;

    private final String phone;

    private VerifyChangePhoneSuccessAction(PhoneBindViewModel target, String phone) {
        this.target = target;
        this.phone = phone;
    }

    public static Action1 create(PhoneBindViewModel target, String phone) {
        return new VerifyChangePhoneSuccessAction(target, phone);
    }

    @Override
    public void call(Object result) {
        target.handleChangePhoneVerified(phone, (PayPwdBean) result);
    }
}
