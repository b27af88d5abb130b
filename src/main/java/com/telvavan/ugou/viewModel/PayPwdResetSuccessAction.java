/*
 * Success callback for resetPayPwd: each PayPwdBean emitted on the main thread is handed to
 * onResetPayPwdSuccess, which hides loading and reacts to the error code.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class PayPwdResetSuccessAction implements Action1
{
    private final PayPwdViewModel2 viewModel;

    private PayPwdResetSuccessAction(PayPwdViewModel2 viewModel)
    {
        this.viewModel = viewModel;
    }

    public static Action1 create(PayPwdViewModel2 viewModel)
    {
        return new PayPwdResetSuccessAction(viewModel);
    }

    @Override
    public void call(Object result)
    {
        this.viewModel.onResetPayPwdSuccess((PayPwdBean) result);
    }
}
