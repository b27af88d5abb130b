/*
 * Error callback for setPayPwd: the request's Throwable is cast and given to onSetPayPwdError,
 * which hides loading and logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class PayPwdSetErrorAction implements Action1
{
    private final PayPwdViewModel2 viewModel;

    private PayPwdSetErrorAction(PayPwdViewModel2 viewModel)
    {
        this.viewModel = viewModel;
    }

    public static Action1 create(PayPwdViewModel2 viewModel)
    {
        return new PayPwdSetErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable)
    {
        this.viewModel.onSetPayPwdError((Throwable) throwable);
    }
}
