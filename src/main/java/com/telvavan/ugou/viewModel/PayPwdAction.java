package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

/**
 * Rx success callback that forwards the emitted PayPwdBean to handlePayPwdCheckResult, along with the pay
 * id and method fixed at creation.
 * Made for a BindingAccountViewModel (已有账号绑定微信账号), it passes the WeChat bind response to
 * handleWechatBindResult instead.
 */
final class PayPwdAction implements Action1 {
    private final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel;
    private final BindingAccountViewModel owner;
    private final String payId;
    private final String payMethod;

    @Override
    public void call(Object result) {
        if (owner != null) {
            // The cast requires the stream to emit PayPwdBean.
            owner.handleWechatBindResult((PayPwdBean) result);
            return;
        }
        viewModel.handlePayPwdCheckResult(payId, payMethod, (PayPwdBean)result);
    }

    private PayPwdAction(final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel, final String payId, final String payMethod) {
        this.viewModel = viewModel;
        this.owner = null;
        this.payId = payId;
        this.payMethod = payMethod;
    }

    private PayPwdAction(BindingAccountViewModel owner) {
        this.viewModel = null;
        this.owner = owner;
        this.payId = null;
        this.payMethod = null;
    }

    /**
     * The first string becomes payId and the second payMethod, so swapping them swaps them in
     * handlePayPwdCheckResult.
     */
    public static Action1 create(final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel, final String payId, final String payMethod) {
        return new com.telvavan.ugou.viewModel.PayPwdAction(viewModel, payId, payMethod);
    }

    public static Action1 create(BindingAccountViewModel owner) {
        return new PayPwdAction(owner);
    }
}
