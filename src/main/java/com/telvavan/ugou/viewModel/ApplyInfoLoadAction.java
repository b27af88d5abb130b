/*
 * Success callback for reloadAgentInfo that casts the result to ApplyAgentInfoBean and calls
 * updateAgentInfo, which refreshes bound fields without running handleAgentStatus or opening the
 * delivery dialog.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.ApplyAgentInfoBean;

import rx.functions.Action1;

final class ApplyInfoLoadAction implements Action1 {
    private final AgentViewModel viewModel;

    private ApplyInfoLoadAction(final AgentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final AgentViewModel viewModel) {
        return new ApplyInfoLoadAction(viewModel);
    }

    @Override
    public void call(Object result) {
        viewModel.updateAgentInfo((ApplyAgentInfoBean) result);
    }
}
