/*
 * Holds one item's data as public fields with no accessors or logic. Prices mix BigDecimal with
 * float, and giftGoods nests further GoodsData instances.
 */
package com.telvavan.ugou.model;

import java.math.BigDecimal;
import java.util.List;

public class GoodsData extends BaseModel {

    public String skuName;
    public int astrictCount;
    public String coverpic;
    public int deliverable;
    public int godmoid;
    public int gift;
    public int godsid;
    public int goodsType;
    public int stock;
    public boolean isSelect;
    public int srbiId;
    public int goodsStatus;
    public int cdtlid;
    /**
     * Null until assigned. Each element is itself a GoodsData that may hold its own giftGoods.
     */
    public List<GoodsData> giftGoods;
    public int score;
    public String name;
    /**
     * ubean, price and specialPrice are BigDecimal, while originalPrice and payPrice are float.
     * Mixing them needs an explicit conversion, and floats carry binary rounding.
     */
    public BigDecimal ubean;
    public float originalPrice;
    public BigDecimal price;
    public BigDecimal specialPrice;
    public float payPrice;
    public int num;
    public float weight;
    public boolean overLimit;

    /**
     * 商品规则列表
     */
    public List<RuleContent> ruleContents;
}
