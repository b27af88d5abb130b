/*
 * Success callback for the bank list request, forwarding the LoadBankInfoBean to
 * BindBankViewModel.onBankInfoLoaded, which opens the bank picker dialog.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import com.telvavan.ugou.model.LoadBankInfoBean;

import rx.functions.Action1;

final class BankInfoLoadAction implements Action1 {
    private final BindBankViewModel owner;

    private BankInfoLoadAction(BindBankViewModel owner) {
        this.owner = owner;
    }

    public static Action1 of(BindBankViewModel owner) {
        return new BankInfoLoadAction(owner);
    }

    @Override
    public void call(Object bankInfo) {
        // A value that is not a LoadBankInfoBean throws ClassCastException here.
        owner.onBankInfoLoaded((LoadBankInfoBean) bankInfo);
    }
}
