/*
 * Success callback for loading one bank card by id, handing the BankInfoIDData to
 * BankInfoViewModel.onBankInfoLoaded to fill the bound bankInfo field.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import com.telvavan.ugou.model.BankInfoIDData;

import rx.functions.Action1;

final class BankInfoLoadSuccessAction implements Action1 {
    private final BankInfoViewModel owner;

    private BankInfoLoadSuccessAction(BankInfoViewModel owner) {
        this.owner = owner;
    }

    public static Action1 of(BankInfoViewModel owner) {
        return new BankInfoLoadSuccessAction(owner);
    }

    @Override
    public void call(Object bankInfo) {
        owner.onBankInfoLoaded((BankInfoIDData) bankInfo);
    }
}
