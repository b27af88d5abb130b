/*
 * Receives the bank card response from loadBankInfo and casts it to BankInfoBean. handleBankInfo
 * then refills the view model's card adapter.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.BankInfoBean;

import rx.functions.Action1;

/**
 * 加载用户绑定银行卡信息
 */
final class BankInfoAction implements Action1 {
    private final BindingAccountViewModel owner;

    private BankInfoAction(BindingAccountViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(BindingAccountViewModel owner) {
        return new BankInfoAction(owner);
    }

    @Override
    public void call(Object bankInfo) {
        owner.handleBankInfo((BankInfoBean) bankInfo);
    }
}
