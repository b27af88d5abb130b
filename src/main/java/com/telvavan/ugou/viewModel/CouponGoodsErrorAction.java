/*
 * Error callback for the coupon goods request: call casts the emitted object to Throwable and
 * forwards it to handleCouponGoodsError on the held GoodsListViewModel.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class CouponGoodsErrorAction implements Action1 {

    private final GoodsListViewModel viewModel;

    private CouponGoodsErrorAction(GoodsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(GoodsListViewModel viewModel) {
        return new CouponGoodsErrorAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.handleCouponGoodsError((Throwable) o);
    }
}
