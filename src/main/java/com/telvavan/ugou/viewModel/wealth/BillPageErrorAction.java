/*
 * Error callback for BaseBillViewModel's second endpoint. It casts the received object to
 * Throwable and passes it to onLoadErrorHideLoading, which also hides the loading view.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class BillPageErrorAction implements Action1 {
    private final BaseBillViewModel viewModel;

    private BillPageErrorAction(BaseBillViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(BaseBillViewModel viewModel) {
        return new BillPageErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onLoadErrorHideLoading((Throwable) throwable);
    }
}
