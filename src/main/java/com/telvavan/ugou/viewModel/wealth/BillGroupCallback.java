/*
 * Success callback for BillGroupViewModel requests: each emitted value is cast to BillDetail and
 * passed to the view model's onBillLoaded.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.BillDetail;

import rx.functions.Action1;

final class BillGroupCallback implements Action1 {
    private final BillGroupViewModel viewModel;

    private BillGroupCallback(BillGroupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(BillGroupViewModel viewModel) {
        return new BillGroupCallback(viewModel);
    }

    @Override
    public void call(Object data){
        viewModel.onBillLoaded((BillDetail) data);
    }
}
