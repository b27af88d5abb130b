package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

/**
 * Keeps the inputs of verifyRealName for the success callback. Note that create takes idCard
 * before realName.
 */
final class PayPwdRealNameAction implements Action1
{
    private final PayPwdViewModel2 viewModel;
    private final String idCard;
    private final String realName;
    private final int forgetPayPwd;

    private PayPwdRealNameAction(PayPwdViewModel2 viewModel, String idCard, String realName, int forgetPayPwd)
    {
        this.viewModel = viewModel;
        this.idCard = idCard;
        this.realName = realName;
        this.forgetPayPwd = forgetPayPwd;
    }

    public static Action1 create(PayPwdViewModel2 viewModel, String idCard, String realName, int forgetPayPwd)
    {
        return new PayPwdRealNameAction(viewModel, idCard, realName, forgetPayPwd);
    }

    @Override
    public void call(Object result)
    {
        // Goes through the static bridge because onRealNameVerified is private.
        PayPwdViewModel2.dispatchRealNameVerified(this.viewModel, this.idCard, this.realName, this.forgetPayPwd, (PayPwdBean) result);
    }
}
