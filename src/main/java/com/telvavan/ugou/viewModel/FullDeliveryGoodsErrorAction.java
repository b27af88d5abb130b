/*
 * Error callback for the full-delivery goods request: call casts the emitted object to Throwable
 * and forwards it to handleFullDeliveryGoodsError on the held GoodsListViewModel.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class FullDeliveryGoodsErrorAction implements Action1 {

    private final GoodsListViewModel viewModel;

    private FullDeliveryGoodsErrorAction(GoodsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(GoodsListViewModel viewModel) {
        return new FullDeliveryGoodsErrorAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.handleFullDeliveryGoodsError((Throwable) o);
    }
}
