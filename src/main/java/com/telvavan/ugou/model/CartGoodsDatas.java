/*
 * Cart item bean with accessors and a toString that prints every field. Unlike CartGoodsDatasBean,
 * it stores price and weight as float, adds a selection flag, and has no godmoid, FullcutData or
 * CartDelivery.
 */
package com.telvavan.ugou.model;

public class CartGoodsDatas extends BaseModel {
    /**
     * cdtlid : 0
     * godsid : 0
     * goodsCount : 0
     * coverpic : string
     * name : string
     * price : 0
     * specifications : string
     * specialPrice : string
     * isChoosed : false
     */
    //购物车商品组编号
    private int cdtlid;
    //商品编号
    private int godsid;
    //购物车添加的商品数量
    private int goodsCount;
    //商品封面图
    private String coverpic;
    //商品名称
    private String name;
    //单独购买的价格
    private float price;
    /**
     * stock, specialPrice and ubean are ints and read 0 until set.
     */
    private int stock;
    private int specialPrice;
    private int ubean;
    private float weight;// (number, optional): 商品重量 ,//已经是g了
    /**
     * Selection flag, false by default; toString includes it, and the setter is setChoosed(), the
     * JavaBean naming for a boolean property called choosed.
     */
    private boolean isChoosed;

    public int getCdtlid() {
        return cdtlid;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public int getGodsid() {
        return godsid;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public int getSpecialPrice() {
        return specialPrice;
    }

    public int getStock() {
        return stock;
    }

    public int getUbean() {
        return ubean;
    }

    public float getWeight() {
        return weight;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setCdtlid(int cdtlid) {
        this.cdtlid = cdtlid;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public void setGodsid(int godsid) {
        this.godsid = godsid;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the float as given; no rounding to cents happens here.
     */
    public void setPrice(float price) {
        this.price = price;
    }

    public void setSpecialPrice(int specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setUbean(int ubean) {
        this.ubean = ubean;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * Prints fields in a fixed order that differs from the declaration order. A null String shows
     * as 'null' inside the quotes, so a fresh instance prints CartGoodsDatas{cdtlid=0,
     * coverpic='null', godsid=0, goodsCount=0, name='null', price=0.0, specialPrice=0, stock=0,
     * ubean=0, weight=0.0, isChoosed=false}.
     */
    @Override
    public String toString() {
        return "CartGoodsDatas{" +
                "cdtlid=" + cdtlid +
                ", coverpic='" + coverpic + '\'' +
                ", godsid=" + godsid +
                ", goodsCount=" + goodsCount +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", specialPrice=" + specialPrice +
                ", stock=" + stock +
                ", ubean=" + ubean +
                ", weight=" + weight +
                ", isChoosed=" + isChoosed +
                '}';
    }
}
