/*
 * Error callback for BaseBillViewModel's first endpoint. It casts the object to Throwable and
 * passes it to onLoadError, which leaves the loading view unchanged.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class BillRefreshErrorAction implements Action1 {
    private final BaseBillViewModel viewModel;

    private BillRefreshErrorAction(BaseBillViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(BaseBillViewModel viewModel) {
        return new BillRefreshErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onLoadError((Throwable) throwable);
    }
}
