/*
 * Holds a list of MemberCouponsBean coupons behind a getter and setter; the list is null until it
 * is set.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class UCouoponData extends BaseModel {

    private List<MemberCouponsBean> memberCoupons;

    public List<MemberCouponsBean> getMemberCoupons() {
        return memberCoupons;
    }

    public void setMemberCoupons(List<MemberCouponsBean> memberCoupons) {
        this.memberCoupons = memberCoupons;
    }
}
