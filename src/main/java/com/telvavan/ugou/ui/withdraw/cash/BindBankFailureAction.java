/*
 * Error callback used by the save-bank-card request in bindBank; it forwards the Throwable to
 * BindBankViewModel.onBindBankError, which hides loading and logs.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import rx.functions.Action1;

final class BindBankFailureAction implements Action1 {
    private final BindBankViewModel owner;

    private BindBankFailureAction(BindBankViewModel owner) {
        this.owner = owner;
    }

    public static Action1 of(BindBankViewModel owner) {
        return new BindBankFailureAction(owner);
    }

    @Override
    public void call(Object throwable) {
        owner.onBindBankError((Throwable) throwable);
    }
}
