/*
 * Success callback for the SMS-code check in RegisterViewModel. It captures the mobile number at
 * subscribe time and passes it, with the value cast to UserLoginBean, to the owner's
 * onVerifyCodeResult, so the next screen gets the number that was actually checked.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

final class MobileResultAction1 implements Action1 {
    private final RegisterViewModel owner;
    private final String mobile;

    private MobileResultAction1(RegisterViewModel owner, String mobile) {
        this.owner = owner;
        this.mobile = mobile;
    }

    public static Action1 create(RegisterViewModel owner, String mobile) {
        return new MobileResultAction1(owner, mobile);
    }

    @Override
    public void call(Object value) {
        owner.onVerifyCodeResult(mobile, (UserLoginBean) value);
    }
}
