/*
 * Success callback for the unbind request, handing the WithdrawType response to
 * BankInfoViewModel.onUnbindResult, which toasts, dispatches the change and finishes the current
 * activity.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import com.telvavan.ugou.model.WithdrawType;

import rx.functions.Action1;

final class UnbindSuccessAction implements Action1 {
    private final BankInfoViewModel owner;

    private UnbindSuccessAction(BankInfoViewModel owner) {
        this.owner = owner;
    }

    public static Action1 of(BankInfoViewModel owner) {
        return new UnbindSuccessAction(owner);
    }

    @Override
    public void call(Object withdrawType) {
        owner.onUnbindResult((WithdrawType) withdrawType);
    }
}
