/*
 * Stateless Action1 used as the error callback of reloadDetail; it casts the emitted item to
 * Throwable and passes it to SaleAfterDetailViewModel.logDetailRefreshError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * @see SaleAfterDetailViewModel#reloadDetail().
 */
final class DetailRefreshErrorAction implements Action1 {
    /**
     * The action keeps no state, so a single instance serves every request.
     */
    private static final DetailRefreshErrorAction INSTANCE = new DetailRefreshErrorAction();

    private DetailRefreshErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        SaleAfterDetailViewModel.logDetailRefreshError((Throwable) throwable);
    }
}
