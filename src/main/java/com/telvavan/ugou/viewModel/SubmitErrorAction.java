/*
 * Adapts AgentApplyViewModel.onSubmitError to an RxJava 1 Action1 made only via create. call casts
 * the item to Throwable and hands it over.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SubmitErrorAction implements Action1 {

    private final AgentApplyViewModel viewModel;

    private SubmitErrorAction(final AgentApplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final AgentApplyViewModel viewModel) {
        return new SubmitErrorAction(viewModel);
    }

    @Override
    public void call(final Object throwable) {
        viewModel.onSubmitError((Throwable) throwable);
    }
}
