/*
 * Shared, stateless error callback for the withdrawal check: create always returns the same
 * instance. Each call passes the Throwable to WithdrawRecordViewModel.logCheckError.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class CheckCashErrorAction implements Action1 {
    private static final CheckCashErrorAction INSTANCE = new CheckCashErrorAction();

    private CheckCashErrorAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        WithdrawRecordViewModel.logCheckError((Throwable) throwable);
    }
}
