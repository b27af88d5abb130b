/*
 * Error callback that modifyPayPwd subscribes: the Throwable is cast and passed to
 * onModifyPayPwdError, which hides the loading indicator and logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class PayPwdVerifyErrorAction implements Action1
{
    private final PayPwdViewModel2 viewModel;

    private PayPwdVerifyErrorAction(PayPwdViewModel2 viewModel)
    {
        this.viewModel = viewModel;
    }

    public static Action1 create(PayPwdViewModel2 viewModel)
    {
        return new PayPwdVerifyErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable)
    {
        this.viewModel.onModifyPayPwdError((Throwable) throwable);
    }
}
