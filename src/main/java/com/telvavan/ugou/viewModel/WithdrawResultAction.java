/*
 * Casts the emitted value to WithdrawType and passes it to the given AccountViewModel's
 * onWithdrawTypeLoaded; create returns a new instance bound to that view model.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.WithdrawType;

import rx.functions.Action1;

final class WithdrawResultAction implements Action1 {
    private final AccountViewModel presenter;

    private WithdrawResultAction(AccountViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AccountViewModel presenter) {
        return new WithdrawResultAction(presenter);
    }

    @Override public void call(Object withDrawResult) {
        presenter.onWithdrawTypeLoaded((WithdrawType) withDrawResult);
    }
}
