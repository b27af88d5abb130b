/*
 * Error callback for MemberCouponViewModel2's coupon request: it casts the RxJava error to
 * Throwable and hands it to the view model's package-level onCouponError method.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class CouponErrorAction implements Action1 {
    private final MemberCouponViewModel2 viewModel;

    private CouponErrorAction(MemberCouponViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(MemberCouponViewModel2 viewModel) {
        return new CouponErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onCouponError((Throwable) throwable);
    }
}
