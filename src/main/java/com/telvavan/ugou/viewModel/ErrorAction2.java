/*
 * Error callback that casts the RxJava error to Throwable and forwards it to
 * TransferMoneyViewModel.onError, for use as the error argument of subscribe.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ErrorAction2 implements Action1 {
    private final TransferMoneyViewModel viewModel;

    private ErrorAction2(TransferMoneyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(TransferMoneyViewModel viewModel) {
        return new ErrorAction2(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onError((Throwable) throwable);
    }
}
