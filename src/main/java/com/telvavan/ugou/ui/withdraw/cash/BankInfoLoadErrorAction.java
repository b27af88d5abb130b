/*
 * Error callback for loading one bank card's details; it passes the Throwable to
 * BankInfoViewModel.onBankInfoError, which hides loading and logs it.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import rx.functions.Action1;

final class BankInfoLoadErrorAction implements Action1 {
    private final BankInfoViewModel owner;

    private BankInfoLoadErrorAction(BankInfoViewModel owner) {
        this.owner = owner;
    }

    public static Action1 of(BankInfoViewModel owner) {
        return new BankInfoLoadErrorAction(owner);
    }

    @Override
    public void call(Object throwable) {
        owner.onBankInfoError((Throwable) throwable);
    }
}
