/*
 * Holds total weight, amount and count with rule contents and two GoodsData lists, goodsDatas and
 * giftGoods, as public fields.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class GoodsRuleData extends BaseModel {

    public float totalWeight;
    public float totalAmount;
    public int totalNum;
    public int srbiId;//活动OBJID
    public boolean haveMore;
    public List<RuleContent> ruleContents;
    public List<GoodsData> goodsDatas;
    public List<GoodsData> giftGoods;
}
