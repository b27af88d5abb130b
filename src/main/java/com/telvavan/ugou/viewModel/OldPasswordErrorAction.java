/*
 * Adapts an RxJava error callback to OldPasswordViewModel: create wraps the view model, and each
 * error from the password check is forwarded to onOldPasswordVerifyError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class OldPasswordErrorAction implements Action1<Throwable> {

    private final OldPasswordViewModel viewModel;

    private OldPasswordErrorAction(OldPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> create(OldPasswordViewModel viewModel) {
        return new OldPasswordErrorAction(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.onOldPasswordVerifyError(throwable);
    }
}
