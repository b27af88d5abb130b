/*
 * Error callback for verifyRealName: casts the delivered Throwable and passes it to
 * onVerifyRealNameError, which hides loading and logs the failure message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class RealNameVerifyErrorAction implements Action1
{
    private final PayPwdViewModel2 viewModel;

    private RealNameVerifyErrorAction(PayPwdViewModel2 viewModel)
    {
        this.viewModel = viewModel;
    }

    public static Action1 create(PayPwdViewModel2 viewModel)
    {
        return new RealNameVerifyErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable)
    {
        this.viewModel.onVerifyRealNameError((Throwable) throwable);
    }
}
