package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

/**
 * Rx success callback that forwards the emitted PayPwdBean to onPayPwdChecked, along with the pay
 * id and method fixed at creation.
 */
final class PayPwdAction implements Action1 {
    private final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel;
    private final String payId;
    private final String payMethod;

    @Override
    public void call(Object p1) {
        viewModel.handlePayPwdCheckResult(payId, payMethod, (PayPwdBean)p1);
    }

    private PayPwdAction(final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel, final String payId, final String payMethod) {
        this.viewModel = viewModel;
        this.payId = payId;
        this.payMethod = payMethod;
    }

    /**
     * s is stored as payId and s2 as payMethod, so swapping the arguments swaps them in
     * onPayPwdChecked.
     */
    public static Action1 create(final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel, final String s, final String s2) {
        return new com.telvavan.ugou.viewModel.PayPwdAction(viewModel, s, s2);
    }
}
