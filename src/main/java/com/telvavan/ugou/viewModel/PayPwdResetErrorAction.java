/*
 * Error callback for resetPayPwd: casts the Throwable RxJava delivers and routes it through
 * dispatchResetPayPwdError, because the view model's onResetPayPwdError is private.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class PayPwdResetErrorAction implements Action1
{
    private final PayPwdViewModel2 viewModel;

    private PayPwdResetErrorAction(PayPwdViewModel2 viewModel)
    {
        this.viewModel = viewModel;
    }

    public static Action1 create(PayPwdViewModel2 viewModel)
    {
        return new PayPwdResetErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable)
    {
        PayPwdViewModel2.dispatchResetPayPwdError(this.viewModel, (Throwable) throwable);
    }
}
