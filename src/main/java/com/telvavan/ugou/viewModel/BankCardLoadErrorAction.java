/*
 * Receives the error from the bank card request started by BindingAccountViewModel.loadBankInfo.
 * It casts the error to Throwable and hands it to onBankCardInfoError, which hides loading and
 * logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * 加载用户绑定银行卡信息--出错了
 */
final class BankCardLoadErrorAction implements Action1 {
    private final BindingAccountViewModel owner;

    private BankCardLoadErrorAction(BindingAccountViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(BindingAccountViewModel owner) {
        return new BankCardLoadErrorAction(owner);
    }

    @Override
    public void call(Object error) {
        owner.onBankCardInfoError((Throwable) error);
    }
}
