/*
 * Error handler for loadPayFinishOrder. It casts the error to Throwable and passes it to
 * onPayFinishError, which hides loading and logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class PayFinishErrorAction implements Action1 {
    private final PayFinishViewModel viewModel;

    private PayFinishErrorAction(PayFinishViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(PayFinishViewModel viewModel) {
        return new PayFinishErrorAction(viewModel);
    }

    @Override
    public void call(Object value) {
        viewModel.onPayFinishError((Throwable) value);
    }
}
