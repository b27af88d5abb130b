/*
 * Error callback paired with PickGoodsAction; it forwards the Throwable to onPickGoodsError, which
 * only hides loading and logs it, so no reload follows a failed request.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class PickGoodsErrorAction implements Action1 {
    private final AgentViewModel viewModel;

    private PickGoodsErrorAction(final AgentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final AgentViewModel viewModel) {
        return new PickGoodsErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onPickGoodsError((Throwable) throwable);
    }
}
