package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

/**
 * Rx success callback that forwards the emitted PayPwdBean to handlePayPwdCheckResult, along with the money
 * and amount fixed at creation.
 * Made for a BindingAccountViewModel (已有账号绑定微信账号), it passes the WeChat bind response to
 * handleWechatBindResult instead.
 */
final class PayPwdAction implements Action1 {
    private final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel;
    private final BindingAccountViewModel owner;
    private final String money;
    private final String amount;

    @Override
    public void call(Object result) {
        if (owner != null) {
            // The cast requires the stream to emit PayPwdBean.
            owner.handleWechatBindResult((PayPwdBean) result);
            return;
        }
        viewModel.handlePayPwdCheckResult(money, amount, (PayPwdBean)result);
    }

    private PayPwdAction(final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel, final String money, final String amount) {
        this.viewModel = viewModel;
        this.owner = null;
        this.money = money;
        this.amount = amount;
    }

    private PayPwdAction(BindingAccountViewModel owner) {
        this.viewModel = null;
        this.owner = owner;
        this.money = null;
        this.amount = null;
    }

    /**
     * The first string becomes money and the second amount, so swapping them swaps them in
     * handlePayPwdCheckResult.
     */
    public static Action1 create(final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel, final String money, final String amount) {
        return new com.telvavan.ugou.viewModel.PayPwdAction(viewModel, money, amount);
    }

    public static Action1 create(BindingAccountViewModel owner) {
        return new PayPwdAction(owner);
    }
}
