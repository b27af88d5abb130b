/*
 * RxJava error callback for the login-password check: it binds one LoginPasswordCheckViewModel and
 * passes each Throwable to its onCheckError, which hides the loading indicator and logs.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class PasswordCheckErrorAction implements Action1<Throwable> {
    private final LoginPasswordCheckViewModel viewModel;

    private PasswordCheckErrorAction(LoginPasswordCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(LoginPasswordCheckViewModel viewModel) {
        return new PasswordCheckErrorAction(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.onCheckError(throwable);
    }
}
