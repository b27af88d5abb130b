/*
 * Success callback for loadAgentApplyInfo: it keeps the applyId fixed at creation so that the ID
 * arrives with the response, then passes both to applyAgentInfoLoaded, which also runs
 * handleAgentStatus, where -1 means no ID.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.ApplyAgentInfoBean;

import rx.functions.Action1;

final class ApplyInfoAction implements Action1 {
    private final int applyId;
    private final AgentViewModel viewModel;

    private ApplyInfoAction(final AgentViewModel viewModel, final int applyId) {
        this.viewModel = viewModel;
        this.applyId = applyId;
    }

    public static Action1 create(final AgentViewModel viewModel, final int n) {
        return new ApplyInfoAction(viewModel, n);
    }

    @Override
    public void call(Object result) {
        viewModel.applyAgentInfoLoaded(this.applyId, (ApplyAgentInfoBean) result);
    }
}
