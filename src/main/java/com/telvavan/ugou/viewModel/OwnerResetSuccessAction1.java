/*
 * Success callback for the password-reset request: each emitted value is cast to UserLoginBean and
 * passed to the owning ResetPasswordViewModel's onResetResult, which reads the error code and
 * either opens login or shows a message.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

final class OwnerResetSuccessAction1 implements Action1 {
    private final ResetPasswordViewModel owner;

    private OwnerResetSuccessAction1(ResetPasswordViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(ResetPasswordViewModel owner) {
        return new OwnerResetSuccessAction1(owner);
    }

    @Override
    public void call(Object value) {
        owner.onResetResult((UserLoginBean) value);
    }
}
