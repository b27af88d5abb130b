package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UCouponBean;

import rx.functions.Action1;

final class MemberCouponSuccessAction implements Action1<UCouponBean> {

    private final MemberCouponViewModel viewModel;
    private final int couponIndex;
    private final int couponIndexOther;

    private MemberCouponSuccessAction(MemberCouponViewModel viewModel, int couponIndex, int couponIndexOther) {
        this.viewModel = viewModel;
        this.couponIndex = couponIndex;
        this.couponIndexOther = couponIndexOther;
    }

    public static Action1<UCouponBean> create(MemberCouponViewModel viewModel, int couponIndex, int couponIndexOther) {
        return new MemberCouponSuccessAction(viewModel, couponIndex, couponIndexOther);
    }

    @Override
    public void call(UCouponBean couponBean) {
        viewModel.onCouponsLoaded(couponIndex, couponIndexOther, couponBean);
    }
}
