/*
 * Holds one goods line with its ids, name, count and price, two property strings and two integer
 * codes, exchangeStatus and isGift. It is a plain bean that computes no total, so a line total is
 * the caller's work: goodsPrice 12.5 times goodsCount 2 gives 25.0.
 */
package com.telvavan.ugou.model;

/**
 * One goods line of a paid order.
 */
public class PictureListBean extends BaseModel {
    private int odgid;
    /**
     * goodsProperties and propertiesStr are separate fields; neither is derived from the other
     * here.
     */
    private String goodsProperties;
    private int goodsCount;
    private String goodsName;
    private double goodsPrice;
    private int godsid;
    private String propertiesStr;
    private int exchangeStatus;
    /**
     * An int rather than a boolean; this class defines no meaning for its values, so compare it
     * against the codes the answer carries.
     */
    private int isGift;

    public int getOdgid() {
        return odgid;
    }

    public void setOdgid(int odgid) {
        this.odgid = odgid;
    }

    public String getGoodsProperties() {
        return goodsProperties;
    }

    public void setGoodsProperties(String goodsProperties) {
        this.goodsProperties = goodsProperties;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGodsid() {
        return godsid;
    }

    public void setGodsid(int godsid) {
        this.godsid = godsid;
    }

    public String getPropertiesStr() {
        return propertiesStr;
    }

    public void setPropertiesStr(String propertiesStr) {
        this.propertiesStr = propertiesStr;
    }

    public int getExchangeStatus() {
        return exchangeStatus;
    }

    public void setExchangeStatus(int exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }
}
