/*
 * Success callback for the send-code request: casts the emitted value to UserLoginBean and hands
 * it to the owning RegisterViewModel's onSendCodeResult, which starts the resend countdown on
 * success.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

final class OwnerSuccessAction1 implements Action1 {
    private final RegisterViewModel owner;

    private OwnerSuccessAction1(RegisterViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(RegisterViewModel owner) {
        return new OwnerSuccessAction1(owner);
    }

    @Override
    public void call(Object value) {
        owner.onSendCodeResult((UserLoginBean) value);
    }
}
