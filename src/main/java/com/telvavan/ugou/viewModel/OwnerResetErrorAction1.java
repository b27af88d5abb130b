/*
 * Error callback for the password-reset request that casts the value to Throwable and routes it to
 * the owning ResetPasswordViewModel's onResetError, which clears loading and logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class OwnerResetErrorAction1 implements Action1 {
    private final ResetPasswordViewModel owner;

    private OwnerResetErrorAction1(ResetPasswordViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(ResetPasswordViewModel owner) {
        return new OwnerResetErrorAction1(owner);
    }

    @Override
    public void call(Object value) {
        owner.onResetError((Throwable) value);
    }
}
