/*
 * Adapts the save-bank-card request's success value into a call to
 * BindBankViewModel.onAddBankResult.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import com.telvavan.ugou.model.WithdrawType;

import rx.functions.Action1;

final class AddBankResultAction implements Action1 {
    private final BindBankViewModel owner;

    private AddBankResultAction(BindBankViewModel owner) {
        this.owner = owner;
    }

    public static Action1 of(BindBankViewModel owner) {
        return new AddBankResultAction(owner);
    }

    @Override
    public void call(Object withdrawType) {
        // Casting the raw Object throws ClassCastException if the emission is not a WithdrawType.
        owner.onAddBankResult((WithdrawType) withdrawType);
    }
}
