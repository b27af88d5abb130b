/*
 * Groups one supplier's goods within an order, with freight, coupon and amount totals; every field
 * is public with no accessors, and money values are floats.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class OrderGoodsGroupDatas extends BaseModel {
    public String supplier;
    public float freight;
    public float amount;
    public float ubean;
    public List<GoodsRuleData> goodsRuleDatas;
    public String coverpic;
    public int gslid;
    public int count;
    /**
     * Starts false; callers set it directly, since there is no setter.
     */
    public boolean isSelect;

    public boolean couponStatus; /*优惠券状态*/
    public float coupon;  /*优惠券*/

    public float specialCoupon; /*特殊优惠券额度*/
    public boolean requireCoupon; /*true使用，false未使用*/

    public float totalAmount;
    public float discountAmount;
    public float sendType;

    public float originalAmount; /*商品总价格*/
    public String freightRule; /*满足包邮规则*/
    public int freightType; /*1满足包邮规则 0不满足包邮规则*/
}
