/*
 * Success callback for the pay password request: call casts the emitted item to PayPwdBean and
 * passes it to onPayPwdLoaded on the held AccountViewModel.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class PayPwdAction2 implements Action1 {

    private final AccountViewModel viewModel;

    private PayPwdAction2(AccountViewModel viewModel) { this.viewModel = viewModel; }

    public static Action1 of(AccountViewModel viewModel) {
        return new PayPwdAction2(viewModel);
    }

    @Override
    public void call(Object payPwd) {
        viewModel.onPayPwdLoaded((PayPwdBean) payPwd);
    }
}
