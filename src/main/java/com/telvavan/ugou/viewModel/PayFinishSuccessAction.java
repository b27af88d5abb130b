/*
 * Success handler for loadPayFinishOrder, run on the main thread. It casts the response to
 * PayFinishOrderBean and passes it to onPayFinishLoaded, which publishes the response's data to
 * payFinishData.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayFinishOrderBean;

import rx.functions.Action1;

final class PayFinishSuccessAction implements Action1 {
    private final PayFinishViewModel viewModel;

    private PayFinishSuccessAction(PayFinishViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(PayFinishViewModel viewModel) {
        return new PayFinishSuccessAction(viewModel);
    }

    @Override
    public void call(Object value) {
        viewModel.onPayFinishLoaded((PayFinishOrderBean) value);
    }
}
