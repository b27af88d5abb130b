/*
 * Success callback for BillDetailViewModel2 requests: each value the observable emits is cast to
 * BillDetail and passed to the view model's onBillLoaded.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.BillDetail;

import rx.functions.Action1;

final class BillDetailCallback implements Action1 {
    private final BillDetailViewModel2 viewModel;

    private BillDetailCallback(BillDetailViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(BillDetailViewModel2 viewModel) {
        return new BillDetailCallback(viewModel);
    }

    @Override
    public void call(Object data){
        viewModel.onBillLoaded((BillDetail) data);
    }
}
