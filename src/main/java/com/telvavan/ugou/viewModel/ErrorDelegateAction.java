/*
 * RxJava error callback that holds one AccountViewModel and passes each Throwable it receives to
 * that view model's onPayPwdCheckError; instances come from create.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ErrorDelegateAction implements Action1<Throwable> {
    private final AccountViewModel target;

    private ErrorDelegateAction(AccountViewModel viewModel) {
        target = viewModel;
    }

    public static Action1 create(AccountViewModel viewModel) {
        return new ErrorDelegateAction(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        target.onPayPwdCheckError(throwable);
    }
}
