/*
 * Adapts an RxJava error callback to MemberCouponViewModel: create wraps the view model, and each
 * error from loadCoupons is forwarded unchanged to onCouponsError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class MemberCouponErrorAction implements Action1<Throwable> {

    private final MemberCouponViewModel viewModel;

    private MemberCouponErrorAction(MemberCouponViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> create(MemberCouponViewModel viewModel) {
        return new MemberCouponErrorAction(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.onCouponsError(throwable);
    }
}
