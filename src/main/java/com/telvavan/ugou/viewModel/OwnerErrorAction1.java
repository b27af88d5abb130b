/*
 * Error callback for the send-code request: casts the value to Throwable and calls the owning
 * RegisterViewModel's onSendCodeError, which hides the loading view and logs.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class OwnerErrorAction1 implements Action1 {
    private final RegisterViewModel owner;

    private OwnerErrorAction1(RegisterViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(RegisterViewModel owner) {
        return new OwnerErrorAction1(owner);
    }

    @Override
    public void call(Object value) {
        owner.onSendCodeError((Throwable) value);
    }
}
