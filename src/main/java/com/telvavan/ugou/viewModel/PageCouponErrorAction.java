/*
 * Error callback for MemberCouponPageViewModel's coupon request: it casts the RxJava error to
 * Throwable and passes it to the view model's package-level onCouponError method.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class PageCouponErrorAction implements Action1 {
    private final MemberCouponPageViewModel viewModel;

    private PageCouponErrorAction(MemberCouponPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(MemberCouponPageViewModel viewModel) {
        return new PageCouponErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onCouponError((Throwable) throwable);
    }
}
