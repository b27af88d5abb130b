/*
 * Holds one item summary, mostly in private fields with matching getters and setters that store
 * and return values unchanged. gsnum, salestag and salesimage are public with no accessors and
 * must be read directly. Nothing here computes or checks values, so unset references read as null
 * and numbers as 0.
 */
package com.telvavan.ugou.model;

import java.math.BigDecimal;

public class GoodsDatas extends BaseModel {

    private int braid;

    private String coverpic;

    /**
     * Kept as a plain String that is never parsed, so ordering by it is lexicographic.
     */
    private String createtime;

    private int godsid;

    private int goodsType;

    /**
     * A float, so fractional values carry binary rounding.
     */
    private float grade;

    /**
     * Public with no accessor, unlike the private fields around it. It is null until assigned.
     */
    public String gsnum;

    private String name;

    /**
     * BigDecimal keeps decimal values exact. It is null until setPrice is called, so arithmetic on
     * getPrice() needs a null check first.
     */
    private BigDecimal price;

    public String salestag ;

    public String  salesimage;


    /**
     * saleCount and sales are set independently, and neither is derived from the other.
     */
    private int saleCount;

    private int sales;

    private int shareId;

    private int status;


    private int stock;


    /**
     * Null until setUbean is called, like price.
     */
    private BigDecimal ubean;

    public int getBraid() {
        return braid;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getGodsid() {
        return godsid;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public float getGrade() {
        return grade;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public int getSales() {
        return sales;
    }

    public int getShareId() {
        return shareId;
    }

    public int getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public BigDecimal getUbean() {
        return ubean;
    }
    public void setBraid(int braid) {
        this.braid = braid;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setGodsid(int godsid) {
        this.godsid = godsid;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGrade(float grade) {
        this.grade = grade;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setUbean(BigDecimal ubean) {
        this.ubean = ubean;
    }

}
