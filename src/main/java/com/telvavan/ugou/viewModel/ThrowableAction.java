/*
 * RxJava error callback that casts the emitted error to Throwable and hands it to
 * onPayPwdCheckError on the AgentApplyViewModel given to create.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ThrowableAction implements Action1 {
    private final AgentApplyViewModel viewModel;

    @Override
    public void call(Object throwable) {
        viewModel.onPayPwdCheckError((Throwable)throwable);
    }

    private ThrowableAction(final AgentApplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final AgentApplyViewModel viewModel) {
        return new ThrowableAction(viewModel);
    }
}
