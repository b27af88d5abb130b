/*
 * One group of the shopping cart, forming the top of a three-level tree: CartDatas, then
 * CartGoodsClassDatasBean, then CartGoodsDatasBean. Each level is a plain bean read and written
 * through accessors.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class CartDatas extends BaseModel {
    /**
     * gslid : 0
     * name : string
     * isChoosed : false
     * cartGoodsClassDatas : [{"gclsid":0,"cartGoodsDatas":[{"cdtlid":0,"godsid":0,"goodsCount":0,"coverpic":"string","name":"string","price":0,"specifications":"string","specialPrice":"string","isChoosed":false}]}]
     */
    private int gslid;
    private String name;
    /**
     * Selection flag, false until set; its accessors are isChoosed() and setChoosed(), the
     * JavaBean pattern for a boolean property named choosed.
     */
    private boolean isChoosed;
    private List<CartGoodsClassDatasBean> cartGoodsClassDatas;// (Array[购物车-购物车商品分类k], optional): 购物车商品分类 ,


    /**
     * Returns the stored list itself, or null when it was never set.
     */
    public List<CartGoodsClassDatasBean> getCartGoodsClassDatas() {
        return cartGoodsClassDatas;
    }

    public int getGslid() {
        return gslid;
    }

    public String getName() {
        return name;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setCartGoodsClassDatas(List<CartGoodsClassDatasBean> cartGoodsClassDatas) {
        this.cartGoodsClassDatas = cartGoodsClassDatas;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public void setGslid(int gslid) {
        this.gslid = gslid;
    }

    public void setName(String name) {
        this.name = name;
    }

}
