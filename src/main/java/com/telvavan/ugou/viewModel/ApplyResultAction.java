package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

/**
 * Keeps type, id and status from when it was created and passes them with the PayPwdBean result to
 * handleApplyResult. Items of any other type fail the cast.
 */
final class ApplyResultAction implements Action1 {

    private final AgentApplyViewModel viewModel;
    private final int type;
    private final int id;
    private final int status;

    private ApplyResultAction(final AgentApplyViewModel viewModel, final int type, final int id, final int status) {
        this.viewModel = viewModel;
        this.type = type;
        this.id = id;
        this.status = status;
    }

    public static Action1 create(final AgentApplyViewModel viewModel, final int type, final int id, final int status) {
        return new ApplyResultAction(viewModel, type, id, status);
    }

    @Override
    public void call(final Object object) {
        viewModel.handleApplyResult(type, id, status, (PayPwdBean) object);
    }
}
