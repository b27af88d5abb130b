/*
 * Coupon tab that makes the shared fragment load used coupons, type 2.
 */
package com.telvavan.ugou.ui.coupon.fragment;

public class HasUsedFragment  extends BaseUCouponFragment{

    @Override
    public int getCouponType() {
        return 2;
    }
}
