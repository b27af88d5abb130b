/*
 * Error callback paired with ApplyInfoAction for the first load; it forwards the Throwable to
 * onAgentApplyLoadFailure, which hides loading and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ApplyErrorAction implements Action1 {
    private final AgentViewModel viewModel;

    private ApplyErrorAction(final AgentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final AgentViewModel viewModel) {
        return new ApplyErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onAgentApplyLoadFailure((Throwable) throwable);
    }
}
