/*
 * Adapts PayPwdViewModel2 to an RxJava success callback for setPayPwd: each emitted item is cast
 * to PayPwdBean and passed to onSetPayPwdSuccess on the main thread.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class PayPwdModifySuccessAction implements Action1
{
    private final PayPwdViewModel2 viewModel;

    private PayPwdModifySuccessAction(PayPwdViewModel2 viewModel)
    {
        this.viewModel = viewModel;
    }

    public static Action1 create(PayPwdViewModel2 viewModel)
    {
        return new PayPwdModifySuccessAction(viewModel);
    }

    @Override
    public void call(Object result)
    {
        this.viewModel.onSetPayPwdSuccess((PayPwdBean) result);
    }
}
