/*
 * Stateless Action1 used as the error callback of SaleAfterDetailViewModel.confirmReceipt; it
 * casts the emitted item to Throwable and passes it to logCancelApplyFailure.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * @see SaleAfterDetailViewModel#confirmReceipt(int).
 */
final class CancelApplyFailureAction implements Action1 {
    /**
     * The action keeps no state, so a single instance serves every request.
     */
    private static final CancelApplyFailureAction INSTANCE = new CancelApplyFailureAction();

    private CancelApplyFailureAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        SaleAfterDetailViewModel.logCancelApplyFailure((Throwable) throwable);
    }
}
