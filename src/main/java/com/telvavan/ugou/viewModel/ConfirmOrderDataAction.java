/*
 * Rx success callback passing each emitted result to bindOrderData on the view model given to
 * create().
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.ConfirmOrderData;


import rx.functions.Action1;

final class ConfirmOrderDataAction implements Action1 {

    private final ConfirmOrderViewModel orderViewModel;

    private ConfirmOrderDataAction(ConfirmOrderViewModel orderViewModel) {
        this.orderViewModel = orderViewModel;
    }

    public static Action1 create(ConfirmOrderViewModel orderViewModel) {
        return new ConfirmOrderDataAction(orderViewModel);
    }

    @Override
    public void call(Object result) {
        // The cast fails with ClassCastException unless the stream emits ConfirmOrderData.
        this.orderViewModel.bindOrderData((ConfirmOrderData) result);
    }
}
