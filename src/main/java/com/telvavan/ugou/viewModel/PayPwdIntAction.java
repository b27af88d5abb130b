/*
 * Success callback bound to an AgentApplyViewModel. It keeps the int given to create and passes
 * it, along with the emitted item cast to PayPwdBean, to onPayPwdResult, so any other item type
 * throws ClassCastException.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class PayPwdIntAction implements Action1 {
    private final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel;
    private final int pickType;

    @Override
    public void call(Object payPwd) {
        viewModel.onPayPwdResult(pickType, (PayPwdBean)payPwd);
    }

    private PayPwdIntAction(final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel, final int pickType) {
        this.viewModel = viewModel;
        this.pickType = pickType;
    }

    public static Action1 create(final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel, final int n) {
        return new com.telvavan.ugou.viewModel.PayPwdIntAction(viewModel, n);
    }
}
