/*
 * Error callback used by the bank list request in loadBankList; it forwards the Throwable to
 * BindBankViewModel.onBindBankFailed, which hides loading and logs.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import rx.functions.Action1;

final class BindBankErrorAction implements Action1 {
    private final BindBankViewModel owner;

    private BindBankErrorAction(BindBankViewModel owner) {
        this.owner = owner;
    }

    public static Action1 of(BindBankViewModel owner) {
        return new BindBankErrorAction(owner);
    }

    @Override
    public void call(Object throwable) {
        owner.onBindBankFailed((Throwable) throwable);
    }
}
