/*
 * Holds a list of GoodsDatas; the setter stores the reference passed in and the getter returns
 * that same reference.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class GoodsSalesData extends BaseModel {
    private List<GoodsDatas> goodsDatas;

    public List<GoodsDatas> getGoodsDatas() {
        return goodsDatas;
    }

    public void setGoodsDatas(List<GoodsDatas> goodsDatas) {
        this.goodsDatas = goodsDatas;
    }
}
