/*
 * Error callback for BillGroupViewModel requests: the emitted value is cast to Throwable and
 * passed to the view model's onBillError.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class BillGroupErrorCallback implements Action1 {
    private final BillGroupViewModel viewModel;

    private BillGroupErrorCallback(BillGroupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(BillGroupViewModel viewModel) {
        return new BillGroupErrorCallback(viewModel);
    }

    @Override
    public void call(Object data){
        viewModel.onBillError((Throwable) data);
    }
}
