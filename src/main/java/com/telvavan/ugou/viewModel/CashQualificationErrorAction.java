/*
 * Receives the error from the cash status request made in checkCashStatus and passes it, cast to
 * Throwable, to onCheckCashError, which hides loading and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * 检查用户是否具有相应的提现资格--出错了
 */
final class CashQualificationErrorAction implements Action1 {
    private final BindingAccountViewModel owner;

    private CashQualificationErrorAction(BindingAccountViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(BindingAccountViewModel owner) {
        return new CashQualificationErrorAction(owner);
    }

    @Override
    public void call(Object throwable) {
        owner.onCheckCashError((Throwable) throwable);
    }
}
