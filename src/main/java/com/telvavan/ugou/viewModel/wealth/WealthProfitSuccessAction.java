/*
 * Success callback for WealthProfitViewModel's request. It casts the emitted object to BillDetail
 * and passes it to onProfitLoaded, which shows the layout and binds the list.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.BillDetail;

import rx.functions.Action1;

final class WealthProfitSuccessAction implements Action1 {
    private final WealthProfitViewModel viewModel;

    private WealthProfitSuccessAction(WealthProfitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(WealthProfitViewModel viewModel) {
        return new WealthProfitSuccessAction(viewModel);
    }

    @Override
    public void call(Object billDetail) {
        viewModel.onProfitLoaded((BillDetail) billDetail);
    }
}
