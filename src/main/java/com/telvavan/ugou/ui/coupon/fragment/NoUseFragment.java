/*
 * Coupon tab that makes the shared fragment load coupons awaiting use, type 1.
 */
package com.telvavan.ugou.ui.coupon.fragment;

public class NoUseFragment  extends BaseUCouponFragment{

    //0：已过期  1：待使用  2：已使用
    @Override
    public int getCouponType() {
        return 1;
    }

}
