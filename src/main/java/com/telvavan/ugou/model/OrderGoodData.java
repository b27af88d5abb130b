/*
 * Describes one line item inside an order: identifiers, name, picture, unit price, quantity, a
 * property list and its string form, and several integer status flags. Every field is private with
 * a matching getter and setter except `isAllowRefund`, which is public and read or written
 * directly. Prices are doubles, so the sample's 20 reads back as 20.0.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class OrderGoodData extends BaseModel {

    /**
     * odgid : 50000859
     * goodsProperties : null
     * goodsCount : 1
     * goodsName : 测试商品-诚品珐琅彩瓷-古韵金鱼鱼缸
     * goodsPrice : 20.0
     * godsid : 31
     * propertiesStr :
     * exchangeStatus : 0
     * isGift : 0
     */

    private int odgid;
    private int goodsCount;
    private String goodsName;
    private double goodsPrice;
    private int godsid;
    private String propertiesStr;
    private int exchangeStatus;
    private int isGift;
    private String goodsPic;
    /**
     * Typed as a list of strings; the sample sends null here, so callers must handle a null list
     * as well as an empty one.
     */
    private List<String> goodsProperties;
    private int osaid;   //订单售后收货地址ID
    /**
     * Has no accessor, so code that only uses getters and setters will not see it; an unset value
     * reads 0.
     */
    public int isAllowRefund;  //商品按钮 0不出现  1出现
    private double originalPrice;


    public int getExchangeStatus() {
        return exchangeStatus;
    }

    public int getGodsid() {
        return godsid;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * Hands back the stored list itself, so changes made through it alter this object.
     */
    public List<String> getGoodsProperties() {
        return goodsProperties;
    }

    public int getIsGift() {
        return isGift;
    }

    public int getOdgid() {
        return odgid;
    }

    public String getPropertiesStr() {
        return propertiesStr;
    }

    public int getOsaid() {
        return osaid;
    }

    public void setExchangeStatus(int exchangeStatus) {
        this.exchangeStatus = exchangeStatus;
    }

    public void setGodsid(int godsid) {
        this.godsid = godsid;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsProperties(List<String> goodsProperties) {
        this.goodsProperties = goodsProperties;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public void setOdgid(int odgid) {
        this.odgid = odgid;
    }

    public void setPropertiesStr(String propertiesStr) {
        this.propertiesStr = propertiesStr;
    }

    public void setOsaid(int osaid) {
        this.osaid = osaid;
    }

    /**
     * originalPrice is a separate double beside goodsPrice; nothing here relates the two, and an
     * unset value reads 0.0.
     */
    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }
}
