/*
 * Success callback for BaseBillViewModel's second endpoint. It casts the emitted object to
 * BillDetail and passes it to onPageLoaded, which hides loading when page 1 arrives.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.BillDetail;

import rx.functions.Action1;

final class BillPageSuccessAction implements Action1 {
    private final BaseBillViewModel viewModel;

    private BillPageSuccessAction(BaseBillViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(BaseBillViewModel viewModel) {
        return new BillPageSuccessAction(viewModel);
    }

    @Override
    public void call(Object billDetail) {
        viewModel.onPageLoaded((BillDetail) billDetail);
    }
}
