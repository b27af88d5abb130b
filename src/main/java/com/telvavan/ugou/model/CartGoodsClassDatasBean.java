/*
 * Middle level of the cart tree: a goods class with its list of CartGoodsDatasBean items, plus a
 * CartDelivery and a FullcutData at class level. CartGoodsDatasBean carries the same two types
 * again for each item.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class CartGoodsClassDatasBean extends BaseModel {
    /**
     * gclsid : 0
     * cartGoodsDatas : [{"cdtlid":0,"godsid":0,"goodsCount":0,"coverpic":"string","name":"string","price":0,"specifications":"string","specialPrice":"string","isChoosed":false}]
     */
    private int gclsid;
    private List<CartGoodsDatasBean> cartGoodsDatas;// (Array[购物车-购物车商品k], optional): 购物车商品 ,
    /**
     * Not in the sample above; like fullcutData it stays null unless set, so readers need a null
     * check.
     */
    private CartDelivery cartDelivery;
    private FullcutData fullcutData;

    public CartDelivery getCartDelivery() {
        return cartDelivery;
    }

    public List<CartGoodsDatasBean> getCartGoodsDatas() {
        return cartGoodsDatas;
    }

    public FullcutData getFullcutData() {
        return fullcutData;
    }

    public int getGclsid() {
        return gclsid;
    }

    public void setCartDelivery(CartDelivery cartDelivery) {
        this.cartDelivery = cartDelivery;
    }

    public void setCartGoodsDatas(List<CartGoodsDatasBean> cartGoodsDatas) {
        this.cartGoodsDatas = cartGoodsDatas;
    }

    public void setFullcutData(FullcutData fullcutData) {
        this.fullcutData = fullcutData;
    }

    public void setGclsid(int gclsid) {
        this.gclsid = gclsid;
    }
}
