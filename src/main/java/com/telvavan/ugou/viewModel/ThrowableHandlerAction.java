/*
 * Error callback that forwards each emitted error, cast to Throwable, to onCancelError on the
 * AgentApplyViewModel given to create; it holds no other state, so one instance can serve repeated
 * emissions.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ThrowableHandlerAction implements Action1 {
    private final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel;

    @Override
    public void call(Object throwable) {
        viewModel.onCancelError((Throwable)throwable);
    }

    private ThrowableHandlerAction(final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final com.telvavan.ugou.viewModel.AgentApplyViewModel viewModel) {
        return new com.telvavan.ugou.viewModel.ThrowableHandlerAction(viewModel);
    }
}
