/*
 * Coupon tab that makes the shared fragment load expired coupons, type 0.
 */
package com.telvavan.ugou.ui.coupon.fragment;

public class ExpiredFragment extends BaseUCouponFragment {
    @Override
    public int getCouponType() {//0：已过期  1：待使用  2：已使用
        return 0;
    }
}
