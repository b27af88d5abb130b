/*
 * Success callback for verifyRealName that carries the request's name, ID card and forgetPayPwd
 * flag, so that the view model's private onRealNameVerified receives them together with the
 * server's PayPwdBean through the package-level dispatchRealNameVerified.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

/**
 * Keeps the inputs of verifyRealName for the success callback. Note that create takes realName
 * before idCard.
 */
final class PayPwdRealNameAction implements Action1
{
    private final PayPwdViewModel2 viewModel;
    private final String realName;
    private final String idCard;
    private final int forgetPayPwd;

    private PayPwdRealNameAction(PayPwdViewModel2 viewModel, String realName, String idCard, int forgetPayPwd)
    {
        this.viewModel = viewModel;
        this.realName = realName;
        this.idCard = idCard;
        this.forgetPayPwd = forgetPayPwd;
    }

    public static Action1 create(PayPwdViewModel2 viewModel, String realName, String idCard, int forgetPayPwd)
    {
        return new PayPwdRealNameAction(viewModel, realName, idCard, forgetPayPwd);
    }

    @Override
    public void call(Object result)
    {
        // The cast throws ClassCastException if anything other than a PayPwdBean is emitted; the
        // stored values are passed back in the order onRealNameVerified takes them.
        PayPwdViewModel2.dispatchRealNameVerified(this.viewModel, this.realName, this.idCard, this.forgetPayPwd, (PayPwdBean) result);
    }
}
