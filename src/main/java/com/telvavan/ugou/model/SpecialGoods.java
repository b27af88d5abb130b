/*
 * Holds a goods item's id, cover image and name behind plain getters and setters.
 */
package com.telvavan.ugou.model;

public class SpecialGoods extends BaseModel{

    /**
     * The id is an int that reads 0 until setGodsid is called.
     */
    private int godsid;
    //商品图片
    private String coverpic;

    private String goodsName;



    public String getCoverpic() {
        return coverpic;
    }

    public int getGodsid() {
        return godsid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public void setGodsid(int godsid) {
        this.godsid = godsid;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
