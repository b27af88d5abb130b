/*
 * Binds type, id, value and status at creation. When a PayPwdBean arrives, call passes all four
 * with it to AgentApplyViewModel.handlePayResult, so each result reaches the handler together with
 * the request values it belongs to. Items of any other type fail the cast in call.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class PayPwdCallbackAction implements Action1 {

    private final AgentApplyViewModel viewModel;
    private final int type;
    private final int id;
    private final String value;
    private final int status;

    private PayPwdCallbackAction(final AgentApplyViewModel viewModel, final int type, final int id, final String value, final int status) {
        this.viewModel = viewModel;
        this.type = type;
        this.id = id;
        this.value = value;
        this.status = status;
    }

    public static Action1 create(final AgentApplyViewModel viewModel, final int type, final int id, final String value, final int status) {
        return new PayPwdCallbackAction(viewModel, type, id, value, status);
    }

    @Override
    public void call(final Object object) {
        viewModel.handlePayResult(type, id, value, status, (PayPwdBean) object);
    }
}
