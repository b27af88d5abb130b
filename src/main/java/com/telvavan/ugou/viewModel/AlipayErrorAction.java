/*
 * Adapts AgentApplyViewModel.onAlipayError to an RxJava 1 Action1 built only through create. call
 * casts its argument to Throwable and forwards it unchanged.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class AlipayErrorAction implements Action1 {

    private final AgentApplyViewModel viewModel;

    private AlipayErrorAction(final AgentApplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final AgentApplyViewModel viewModel) {
        return new AlipayErrorAction(viewModel);
    }

    @Override
    public void call(final Object throwable) {
        viewModel.onAlipayError((Throwable) throwable);
    }
}
