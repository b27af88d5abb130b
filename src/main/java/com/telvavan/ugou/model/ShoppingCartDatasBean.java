/*
 * Models one row of a shopping cart list. currentType picks one of five layouts named by the
 * constants. The other fields cover a supplier's totals and coupons, single goods, gift goods and
 * freight rules, and this class does not enforce which of them are set for each layout. Besides
 * data, each row also holds UI objects: a SlideView and two ComonAdapter instances. This means a
 * row keeps view state next to its model values.
 */
package com.telvavan.ugou.model;

import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;
import com.telvavan.ugou.ui.view.slider.SlideView;

import java.util.List;

public class ShoppingCartDatasBean extends BaseModel {

    //判断 当前不同 显示view
    public static final int TITLE_VIEW = 0;
    /**
     * The five constants run from 0 to 4 in order with no gaps, so they can serve as dense
     * indices.
     */
    public static final int JOIN_SINGLE_VIEW = 1;
    public static final int GOODS_VIEW = 2;
    public static final int GIFT_GOODS_VIEW = 3;
    public static final int FREIGTH_VIEW = 4;


    public int currentType;//0 供应商title/1 单品满减/2 商品(单品)／3 满赠商品/4freight条目

    public SlideView slideView;

    public int gslid; //如果不是购物车的获取 标识  0代表添加购物车 1代表购买

    public boolean couponStatus;//记录优惠券的状态

    public GoodsData goodsData;// 单个条目的商品

    public String supplier;

    public String coverpic;

    public boolean requireCoupon;

    /**
     * amount, originalAmount and discountAmount are stored separately; nothing here derives the
     * discount from the other two.
     */
    public float amount;//此供应商的优惠后的总价格

    public float originalAmount;//此供应商的原总价

    public float discountAmount;

    public int specialCoupon;

    public float totalAmount;
    public float freight;
    public int count;
    public int freightType;
    public int sendType;
    public boolean isSelectShop;
    /**
     * selectedGoods, orderDatas and giftGoods are separate lists of GoodsData, and nothing keeps
     * them in step with each other.
     */
    public List<GoodsData> selectedGoods;
    public List<GoodsData> orderDatas;
    public float coupon;
    public List<GoodsData> giftGoods;
    public float ubeanShop;//教育验证用户可以使用的U豆数
    public List<RuleContent> ruleContents;
    /**
     * The adapter type arguments match the lists they may show: GoodsData for giftGoods and
     * RuleContent for ruleContents.
     */
    public ComonAdapter<GoodsData> giftAdapter;
    public ComonAdapter<RuleContent> ruleAdapter;
    public String freightRule;

}
