/*
 * Turns AgentApplyViewModel.onBalancePayError into an RxJava 1 Action1 that can be obtained only
 * through create. call casts the incoming object to Throwable and forwards it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class BalancePayErrorAction implements Action1 {

    private final AgentApplyViewModel viewModel;

    private BalancePayErrorAction(final AgentApplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final AgentApplyViewModel viewModel) {
        return new BalancePayErrorAction(viewModel);
    }

    @Override
    public void call(final Object throwable) {
        viewModel.onBalancePayError((Throwable) throwable);
    }
}
