/*
 * Error callback for pay-password verification: created per request for one PayPwdViewModel, it
 * casts the error to Throwable and calls onVerifyError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class VerifyErrorAction implements Action1 {
    private final PayPwdViewModel viewModel;

    private VerifyErrorAction(PayPwdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(PayPwdViewModel viewModel) {
        return new VerifyErrorAction(viewModel);
    }

    @Override
    public void call(Object error) {
        viewModel.onVerifyError((Throwable) error);
    }
}
