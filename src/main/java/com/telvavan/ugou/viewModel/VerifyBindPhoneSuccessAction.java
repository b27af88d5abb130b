/*
 * RxJava success callback for verifyBindPhone: it casts the reply to PayPwdBean and passes it to
 * handleBindPhoneVerified together with the stored phone number.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class VerifyBindPhoneSuccessAction implements Action1 {

    private final PhoneBindViewModel target;

    /**
     * Captured at subscribe time, so later edits to the phone field do not change which number is
     * saved.
     */
    private final String phone;

    private VerifyBindPhoneSuccessAction(PhoneBindViewModel target, String phone) {
        this.target = target;
        this.phone = phone;
    }

    public static Action1 create(PhoneBindViewModel target, String phone) {
        return new VerifyBindPhoneSuccessAction(target, phone);
    }

    @Override
    public void call(Object result) {
        target.handleBindPhoneVerified(phone, (PayPwdBean) result);
    }
}
