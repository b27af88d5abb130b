/*
 * Success callback for MemberCouponPageViewModel.loadCoupons that stores the requested coupon type
 * at creation, so onCouponLoaded receives each response together with the type that produced it.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UCouponBean;

import rx.functions.Action1;

final class PageCouponLoadAction implements Action1 {
    private final MemberCouponPageViewModel viewModel;
    /**
     * Fixed per request, so responses to overlapping requests keep their own type.
     */
    private final int type;

    private PageCouponLoadAction(MemberCouponPageViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    public static Action1 create(MemberCouponPageViewModel viewModel, int type) {
        return new PageCouponLoadAction(viewModel,type);
    }

    @Override
    public void call(Object data) {
        viewModel.onCouponLoaded(type,(UCouponBean) data);
    }
}
