/*
 * Success callback for the coupon goods request: call casts the emitted item to
 * CategoryGoodsDetailsBean and passes it to handleCouponGoodsSuccess; instances come only from the
 * static of factory.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.CategoryGoodsDetailsBean;

import rx.functions.Action1;

final class CouponGoodsAction implements Action1 {

    private final GoodsListViewModel viewModel;

    private CouponGoodsAction(GoodsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(GoodsListViewModel viewModel) {
        return new CouponGoodsAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.handleCouponGoodsSuccess((CategoryGoodsDetailsBean) o);
    }
}
