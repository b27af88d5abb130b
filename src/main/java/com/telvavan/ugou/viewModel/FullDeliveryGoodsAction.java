/*
 * Success callback for the full-delivery goods request: call casts the emitted item to
 * CategoryGoodsDetailsBean and passes it to handleFullDeliveryGoodsSuccess on the held
 * GoodsListViewModel.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.CategoryGoodsDetailsBean;

import rx.functions.Action1;

final class FullDeliveryGoodsAction implements Action1 {

    private final GoodsListViewModel viewModel;

    private FullDeliveryGoodsAction(GoodsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(GoodsListViewModel viewModel) {
        return new FullDeliveryGoodsAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.handleFullDeliveryGoodsSuccess((CategoryGoodsDetailsBean) o);
    }
}
