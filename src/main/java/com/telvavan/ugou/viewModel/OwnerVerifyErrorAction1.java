/*
 * Error callback for the SMS-code check: casts the value to Throwable and passes it to the owning
 * RegisterViewModel's onVerifyCodeError, which hides loading and logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class OwnerVerifyErrorAction1 implements Action1 {
    private final RegisterViewModel owner;

    private OwnerVerifyErrorAction1(RegisterViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(RegisterViewModel owner) {
        return new OwnerVerifyErrorAction1(owner);
    }

    @Override
    public void call(Object value) {
        owner.onVerifyCodeError((Throwable) value);
    }
}
