/*
 * Cart item bean stored in CartGoodsClassDatasBean's list. It holds ids, count, display text,
 * integer price, specialPrice, stock, weight and ubean, and its own FullcutData and CartDelivery
 * of the same types the class level holds.
 */
package com.telvavan.ugou.model;

public class CartGoodsDatasBean extends BaseModel {

    /**
     * godmoid : 0
     * godsid : 0
     * goodsCount : 0
     * coverpic : string
     * name : string
     * price : 0
     * specificationStr : string
     * specialPrice : string
     */
    private int cdtlid;// (integer, optional): 购物车商品组编号(下单使用) ,
    private int godsid;// (integer, optional): 商品编号 ,
    private int godmoid;
    private int goodsCount;// (integer, optional): 购物车添加的商品数量 ,
    private String coverpic;//  (string, optional): 商品封面图 ,
    private String name;//  (string, optional): 商品名称 ,
    /**
     * price, specialPrice and weight are ints here, while CartGoodsDatas uses float for price and
     * weight, so values moved between the two types need an explicit conversion.
     */
    private int price;//  (number, optional): 单独购买的价格 ,
    private int specialPrice;//  (number, optional): 限时价格，-1 没有限时购买 ,
    private int stock;
    private int weight;// (number, optional): 商品重量 ,//已经是g了
    private int ubean;
    /**
     * Both stay null unless set, so item-level discount or delivery data must be null-checked
     * before use.
     */
    private FullcutData fullcutData;
    private CartDelivery cartDelivery;

    public CartDelivery getCartDelivery() {
        return cartDelivery;
    }

    public int getCdtlid() {
        return cdtlid;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public FullcutData getFullcutData() {
        return fullcutData;
    }

    public int getGodmoid() {
        return godmoid;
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

    public int getPrice() {
        return price;
    }

    /**
     * Returns the raw value including the -1 sentinel described above, so check it before treating
     * it as an amount; a field never set reads 0, not -1.
     */
    public int getSpecialPrice() {
        return specialPrice;
    }

    public int getStock() {
        return stock;
    }

    public int getUbean() {
        return ubean;
    }

    public int getWeight() {
        return weight;
    }

    public void setCartDelivery(CartDelivery cartDelivery) {
        this.cartDelivery = cartDelivery;
    }

    public void setCdtlid(int cdtlid) {
        this.cdtlid = cdtlid;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public void setFullcutData(FullcutData fullcutData) {
        this.fullcutData = fullcutData;
    }

    public void setGodmoid(int godmoid) {
        this.godmoid = godmoid;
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
     * Takes an int, so a float price from CartGoodsDatas would have to be cast, dropping the
     * fraction: 12.5f becomes 12.
     */
    public void setPrice(int price) {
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

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
