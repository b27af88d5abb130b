/*
 * Stateless Action1 used as the error callback of loadRefundDetail; it casts the emitted item to
 * Throwable and passes it to SaleAfterDetailViewModel.logDetailLoadError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * @see SaleAfterDetailViewModel#loadRefundDetail(int, boolean).
 */
final class DetailLoadErrorAction implements Action1 {
    /**
     * The action keeps no state, so a single instance serves every request.
     */
    private static final DetailLoadErrorAction INSTANCE = new DetailLoadErrorAction();

    private DetailLoadErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        SaleAfterDetailViewModel.logDetailLoadError((Throwable) throwable);
    }
}
