/*
 * An RxJava success callback bound to one PersonalCenterViewModel: it casts each emitted value to
 * NearExpirationCouponNum and passes it to that view model's showExpiringCoupons. Each call to
 * create builds a new instance, unlike the singleton callbacks.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.NearExpirationCouponNum;

import rx.functions.Action1;

final class CouponCountAction implements Action1 {
    private final PersonalCenterViewModel viewModel;

    private CouponCountAction(PersonalCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(PersonalCenterViewModel viewModel) {
        return new CouponCountAction(viewModel);
    }

    @Override
    /**显示即将过期的优惠券数量*/
    public void call(Object expiration) {
        viewModel.showExpiringCoupons((NearExpirationCouponNum) expiration);
    }

}
