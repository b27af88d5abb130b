/*
 * Success callback for MemberCouponViewModel2.loadCoupons that captures the requested coupon type
 * when it is created, so each response reaches onCouponLoaded paired with the type it was
 * requested for.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UCouponBean;

import rx.functions.Action1;

final class CouponLoadAction implements Action1 {
    private final MemberCouponViewModel2 viewModel;
    /**
     * Set once per request, so overlapping requests for different types keep their own type.
     */
    private final int type;

    private CouponLoadAction(MemberCouponViewModel2 viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    public static Action1 create(MemberCouponViewModel2 viewModel, int type) {
        return new CouponLoadAction(viewModel,type);
    }

    @Override
    public void call(Object data) {
        viewModel.onCouponLoaded(type,(UCouponBean) data);
    }
}
