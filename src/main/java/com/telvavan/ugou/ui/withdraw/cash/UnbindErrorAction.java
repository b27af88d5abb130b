/*
 * Error callback for the unbind request; it forwards the Throwable to
 * BankInfoViewModel.onUnbindError, which hides loading and logs without finishing the screen.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import rx.functions.Action1;

final class UnbindErrorAction implements Action1 {
    private final BankInfoViewModel owner;

    private UnbindErrorAction(BankInfoViewModel owner) {
        this.owner = owner;
    }

    public static Action1 of(BankInfoViewModel owner) {
        return new UnbindErrorAction(owner);
    }

    @Override
    public void call(Object throwable) {
        owner.onUnbindError((Throwable) throwable);
    }
}
