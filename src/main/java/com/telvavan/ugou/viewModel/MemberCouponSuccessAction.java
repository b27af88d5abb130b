/*
 * Carries a coupon request's selection state along with its RxJava success callback. create
 * captures selectedMcconId and gslId at request time, and call hands them with the received
 * UCouponBean to MemberCouponViewModel.onCouponsLoaded, so the adapter gets the values that were
 * current when loadCoupons was called.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UCouponBean;

import rx.functions.Action1;

final class MemberCouponSuccessAction implements Action1<UCouponBean> {

    private final MemberCouponViewModel viewModel;
    private final int selectedMcconId;
    private final int gslId;

    private MemberCouponSuccessAction(MemberCouponViewModel viewModel, int selectedMcconId, int gslId) {
        this.viewModel = viewModel;
        this.selectedMcconId = selectedMcconId;
        this.gslId = gslId;
    }

    public static Action1<UCouponBean> create(MemberCouponViewModel viewModel, int selectedMcconId, int gslId) {
        return new MemberCouponSuccessAction(viewModel, selectedMcconId, gslId);
    }

    @Override
    public void call(UCouponBean couponBean) {
        viewModel.onCouponsLoaded(selectedMcconId, gslId, couponBean);
    }
}
