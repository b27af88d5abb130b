/*
 * Error callback for WealthProfitViewModel's request. It casts the received object to Throwable
 * and hands it to onLoadError, which hides loading and logs the message.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class WealthProfitErrorAction implements Action1 {
    private final WealthProfitViewModel viewModel;

    private WealthProfitErrorAction(WealthProfitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(WealthProfitViewModel viewModel) {
        return new WealthProfitErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onLoadError((Throwable) throwable);
    }
}
