/*
 * Wraps AgentApplyViewModel.onWxPayError as an RxJava 1 Action1 that can be created only through
 * create. call casts its argument to Throwable before forwarding it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class WxPayErrorAction implements Action1 {

    private final AgentApplyViewModel viewModel;

    private WxPayErrorAction(final AgentApplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final AgentApplyViewModel viewModel) {
        return new WxPayErrorAction(viewModel);
    }

    @Override
    public void call(final Object throwable) {
        viewModel.onWxPayError((Throwable) throwable);
    }
}
