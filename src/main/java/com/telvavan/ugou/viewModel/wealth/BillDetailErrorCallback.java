/*
 * Error callback for BillDetailViewModel2 requests: the emitted value is cast to Throwable and
 * passed to the view model's onBillError.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class BillDetailErrorCallback implements Action1 {
    private final BillDetailViewModel2 viewModel;

    private BillDetailErrorCallback(BillDetailViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(BillDetailViewModel2 viewModel) {
        return new BillDetailErrorCallback(viewModel);
    }

    @Override
    public void call(Object data){
        viewModel.onBillError((Throwable) data);
    }
}
