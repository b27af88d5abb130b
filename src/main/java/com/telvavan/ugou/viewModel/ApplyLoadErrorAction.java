/*
 * Error callback paired with ApplyInfoLoadAction for reloads; it casts the error to Throwable and
 * passes it to onAgentApplyLoadError, which hides loading and logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ApplyLoadErrorAction implements Action1 {
    private final AgentViewModel viewModel;

    @Override
    public void call(Object throwable) {
        viewModel.onAgentApplyLoadError((Throwable)throwable);
    }

    private ApplyLoadErrorAction(final AgentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final AgentViewModel viewModel) {
        return new ApplyLoadErrorAction(viewModel);
    }
}
