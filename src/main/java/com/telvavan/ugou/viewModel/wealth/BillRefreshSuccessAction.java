/*
 * Success callback for BaseBillViewModel's first endpoint. It casts the emitted object to
 * BillDetail and forwards it to onRefreshLoaded, which ends any pull-to-refresh and binds the
 * data.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.BillDetail;

import rx.functions.Action1;

final class BillRefreshSuccessAction implements Action1 {
    private final BaseBillViewModel viewModel;

    private BillRefreshSuccessAction(BaseBillViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(BaseBillViewModel viewModel) {
        return new BillRefreshSuccessAction(viewModel);
    }

    @Override
    public void call(Object billDetail) {
        viewModel.onRefreshLoaded((BillDetail) billDetail);
    }
}
