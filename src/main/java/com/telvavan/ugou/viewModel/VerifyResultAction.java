/*
 * Success callback for pay-password verification: it binds to one PayPwdViewModel and passes each
 * emitted value, cast to PayPwdBean, to onVerifyResult, which decides between success and failure.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class VerifyResultAction implements Action1 {
    private final PayPwdViewModel viewModel;

    private VerifyResultAction(PayPwdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(PayPwdViewModel viewModel) {
        return new VerifyResultAction(viewModel);
    }

    @Override
    public void call(Object data) {
        viewModel.onVerifyResult((PayPwdBean) data);
    }
}
