/*
 * Stateless Action1 used as the error callback of the cancel-apply request; it casts the emitted
 * item to Throwable and passes it to SaleAfterDetailViewModel.logCancelApplyError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * @see SaleAfterDetailViewModel#cancelApply(int).
 */
final class CancelApplyErrorLogAction implements Action1 {
    /**
     * The action keeps no state, so a single instance serves every request.
     */
    private static final CancelApplyErrorLogAction INSTANCE = new CancelApplyErrorLogAction();

    private CancelApplyErrorLogAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        SaleAfterDetailViewModel.logCancelApplyError((Throwable) throwable);
    }
}
