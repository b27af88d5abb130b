/*
 * Gathers what was chosen on a product detail page into one BaseModel: prices, weight, selected
 * SKU and property indices, a picture URL, stock, send type and a BigDecimal ubean. Some fields
 * are public and assigned directly. The rest sit behind getters and setters that store what they
 * are given as is, so an array passed to a setter stays shared with the caller.
 */
package com.telvavan.ugou.utils.event;

import com.telvavan.ugou.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个由商品详情页的到的数据,用来传递给
 * 购买商品的时候需要的数据
 */
public class GoodsDetailEvent extends BaseModel{

    /**
     * This is a double, unlike the float goodmoidPrice below; both default to 0.
     */
    public double goodmoidGroupPrice;
    /**
     * Starts as an empty list, whereas the array mSKUInfo stays null until setSKUInfo is called.
     */
    public List<Integer> mSKUInfo1 = new ArrayList<>();
    private float goodmoidPrice;
    private float goodmoidWeight;
    private Integer[] mSKUInfo;
    private int infoType;
    private String mSelectedPicUrl;
    private int[] selectedGoodsInfo;
    private String selectedGoodsInfoStr;
    /**
     * Null until assigned, unlike the numeric fields, which default to 0.
     */
    public BigDecimal ubean;
    public int currentPostion;
    public int godproveid;
    public int stock;//库存
    public int sendType;//发货方式
    public Integer[] goodsPropertiesSelectedRecord;//商品属性的选择记录
    public int index;

    public float getGoodmoidPrice() {
        return goodmoidPrice;
    }

    public void setGoodmoidPrice(float goodmoidPrice) {
        this.goodmoidPrice = goodmoidPrice;
    }

    public float getGoodmoidWeight() {
        return goodmoidWeight;
    }

    public void setGoodmoidWeight(float goodmoidWeight) {
        this.goodmoidWeight = goodmoidWeight;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public Integer[] getSKUInfo() {
        return mSKUInfo;
    }

    public void setSKUInfo(Integer[] mSKUInfo) {
        this.mSKUInfo = mSKUInfo;
    }

    public int[] getSelectedGoodsInfo() {
        return selectedGoodsInfo;
    }

    public void setSelectedGoodsInfo(int[] selectedGoodsInfo) {
        this.selectedGoodsInfo = selectedGoodsInfo;
    }

    public String getSelectedGoodsInfoStr() {
        return selectedGoodsInfoStr;
    }

    public void setSelectedGoodsInfoStr(String selectedGoodsInfoStr) {
        this.selectedGoodsInfoStr = selectedGoodsInfoStr;
    }

    public String getSelectedPicUrl() {
        return mSelectedPicUrl;
    }

    public void setSelectedPicUrl(String mSelectedPicUrl) {
        this.mSelectedPicUrl = mSelectedPicUrl;
    }

}
