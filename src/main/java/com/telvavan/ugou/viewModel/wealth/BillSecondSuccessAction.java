/*
 * Success callback for BillSecondViewModel requests. It casts the emitted object to BillDetail and
 * passes it to onRefreshLoaded, which ends any refresh, hides loading on page 1 and binds the
 * data.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.BillDetail;

import rx.functions.Action1;

final class BillSecondSuccessAction implements Action1 {
    private final BillSecondViewModel viewModel;

    private BillSecondSuccessAction(BillSecondViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(BillSecondViewModel viewModel) {
        return new BillSecondSuccessAction(viewModel);
    }

    @Override
    public void call(Object billDetail) {
        viewModel.onRefreshLoaded((BillDetail) billDetail);
    }
}
