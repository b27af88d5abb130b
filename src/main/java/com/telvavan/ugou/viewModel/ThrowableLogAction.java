/*
 * Stateless shared error callback that casts the emitted Object to Throwable and passes it to the
 * static AccountViewModel.onWithdrawStatusError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {

    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        AccountViewModel.onWithdrawStatusError((Throwable) throwable);
    }

    private ThrowableLogAction() {

    }
}
