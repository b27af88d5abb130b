/*
 * Holds one goods entry as plain JavaBean state: each private field has a public getter and
 * setter, and nothing is computed or checked, so every value stays exactly as the last setter left
 * it. Entries in giftGoods use the nested GiftGoodsBean. It repeats most of the outer fields but
 * stores price, supplyPrice and weight as int and adds sendType and mergeOrder. It has no
 * payPrice, specialPrice, deliverable, isGiftt or properities. The outer class gives each double
 * price-like field a second setter taking int, so callers can pass either numeric type.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class GoodsDatasBean {

    private int braid;
    private String coverpic;
    private int deliverable;
    private int gbid;
    private int gclsid;
    private int gift;
    /**
     * Read through isGiftt() and written through setGiftt(), so JavaBeans-style introspection sees
     * a boolean property named giftt, separate from the int field gift.
     */
    private boolean isGiftt;
    private int godmoid;
    private int godsid;
    private String goodsCode;
    private int goodsType;
    private int gslid;
    private String name;
    private int num;
    private int originalPrice;
    private boolean overLimit;
    /**
     * payPrice, price, specialPrice, supplyPrice and weight are double here while originalPrice
     * stays int; each of those five doubles has both a double and an int setter.
     */
    private double payPrice;
    private double price;
    private int score;
    private String skuCode;
    private String skuName;
    private double specialPrice;
    /**
     * The list passed to setProperities is stored as the same reference and handed back by
     * getProperities, so changes made through either side are seen by both; it stays null unless
     * assigned.
     */
    private List<String> properities;
    private int stock;
    private double supplyPrice;
    private int ubean;
    private double weight;
    private boolean requireCoupon;
    /**
     * Null unless assigned, so code that iterates the gifts must handle null as well as an empty
     * list.
     */
    private List<GiftGoodsBean> giftGoods;

    /**
     * Gift entry attached to a parent goods entry. Here price, supplyPrice and weight are int, so
     * a parent value such as 12.5 has to be converted when copied across and loses its fraction (a
     * plain int cast turns 12.5 into 12).
     */
    public static class GiftGoodsBean {

        private int braid;
        private String coverpic;
        private int gbid;
        private int gclsid;
        private int gift;
        private int godmoid;
        private int godsid;
        private String goodsCode;
        private int goodsType;
        private int gslid;
        private String name;
        private int num;
        private int originalPrice;
        private boolean overLimit;
        private int price;
        private int score;
        private String skuCode;
        private String skuName;
        private int stock;
        private int supplyPrice;
        /**
         * sendType and mergeOrder exist only on gift entries; the outer class has no matching
         * fields.
         */
        private int sendType;
        private int ubean;
        private int weight;
        private boolean requireCoupon;//是否需要优惠券
        private int mergeOrder;

        public int getBraid() {
            return braid;
        }

        public void setBraid(int braid) {
            this.braid = braid;
        }

        public String getCoverpic() {
            return coverpic;
        }

        public void setCoverpic(String coverpic) {
            this.coverpic = coverpic;
        }

        public int getGbid() {
            return gbid;
        }

        public void setGbid(int gbid) {
            this.gbid = gbid;
        }

        public int getGclsid() {
            return gclsid;
        }

        public void setGclsid(int gclsid) {
            this.gclsid = gclsid;
        }

        public int getGift() {
            return gift;
        }

        public void setGift(int gift) {
            this.gift = gift;
        }

        public int getGodmoid() {
            return godmoid;
        }

        public void setGodmoid(int godmoid) {
            this.godmoid = godmoid;
        }

        public int getGodsid() {
            return godsid;
        }

        public void setGodsid(int godsid) {
            this.godsid = godsid;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getGslid() {
            return gslid;
        }

        public void setGslid(int gslid) {
            this.gslid = gslid;
        }

        public int getMergeOrder() {
            return mergeOrder;
        }

        public void setMergeOrder(int mergeOrder) {
            this.mergeOrder = mergeOrder;
        }

        public boolean isRequireCoupon() {
            return requireCoupon;
        }

        public void setRequireCoupon(boolean requireCoupon) {
            this.requireCoupon = requireCoupon;
        }

        public int getSendType() {
            return sendType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public boolean isOverLimit() {
            return overLimit;
        }

        public void setOverLimit(boolean overLimit) {
            this.overLimit = overLimit;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getSupplyPrice() {
            return supplyPrice;
        }

        public void setSupplyPrice(int supplyPrice) {
            this.supplyPrice = supplyPrice;
        }

        public int getUbean() {
            return ubean;
        }

        public void setUbean(int ubean) {
            this.ubean = ubean;
        }

        /**
         * Gift weight is int while the parent's weight is double, so totals that mix both need one
         * side converted.
         */
        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

    public int getBraid() {
        return braid;
    }

    public void setBraid(int braid) {
        this.braid = braid;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public int getDeliverable() {
        return deliverable;
    }

    public void setDeliverable(int deliverable) {
        this.deliverable = deliverable;
    }

    public int getGbid() {
        return gbid;
    }

    public void setGbid(int gbid) {
        this.gbid = gbid;
    }

    public int getGclsid() {
        return gclsid;
    }

    public void setGclsid(int gclsid) {
        this.gclsid = gclsid;
    }

    public int getGift() {
        return gift;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public boolean isRequireCoupon() {
        return requireCoupon;
    }

    public void setRequireCoupon(boolean requireCoupon) {
        this.requireCoupon = requireCoupon;
    }

    /**
     * Returns the field isGiftt; because the getter keeps the field's own name, there is no
     * getIsGiftt.
     */
    public boolean isGiftt() {
        return isGiftt;
    }

    /**
     * The assignment needs no this. qualifier because the parameter name giftt differs from the
     * field name isGiftt.
     */
    public void setGiftt(boolean giftt) {
        isGiftt = giftt;
    }

    public int getGodmoid() {
        return godmoid;
    }

    public void setGodmoid(int godmoid) {
        this.godmoid = godmoid;
    }

    public int getGodsid() {
        return godsid;
    }

    public void setGodsid(int godsid) {
        this.godsid = godsid;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGslid() {
        return gslid;
    }

    public void setGslid(int gslid) {
        this.gslid = gslid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    /**
     * originalPrice is int while price is double, so comparing the two widens originalPrice to
     * double first.
     */
    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public boolean isOverLimit() {
        return overLimit;
    }

    public void setOverLimit(boolean overLimit) {
        this.overLimit = overLimit;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    /**
     * Overload for int callers: the int widens to double exactly, so setPayPrice(5) stores 5.0,
     * the same result as setPayPrice(5.0).
     */
    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Same widening overload as for payPrice. For a literal such as 10 Java picks this int version
     * and for 10.0 the double version; both leave price at 10.0.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    /**
     * int overload of the specialPrice setter; the value is widened to double before it is stored.
     */
    public void setSpecialPrice(int specialPrice) {
        this.specialPrice = specialPrice;
    }

    public List<String> getProperities() {
        return properities;
    }

    public void setProperities(List<String> properities) {
        this.properities = properities;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public double getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(double supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    /**
     * int overload. Widening int to double is exact for every int value, so nothing is lost here.
     */
    public void setSupplyPrice(int supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public int getUbean() {
        return ubean;
    }

    public void setUbean(int ubean) {
        this.ubean = ubean;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * int overload for weight; getWeight always returns the double field, so a 3 set through this
     * method reads back as 3.0.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this entry's
     * gifts.
     */
    public List<GiftGoodsBean> getGiftGoods() {
        return giftGoods;
    }

    public void setGiftGoods(List<GiftGoodsBean> giftGoods) {
        this.giftGoods = giftGoods;
    }
}
