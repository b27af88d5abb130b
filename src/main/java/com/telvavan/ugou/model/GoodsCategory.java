/*
 * Wraps one GoodsCategoryData object; toString embeds that object's own toString output, or null
 * when no data is set.
 */
package com.telvavan.ugou.model;

public class GoodsCategory extends BaseModel {

    private GoodsCategoryData data;

    public GoodsCategoryData getData() {
        return data;
    }

    public void setData(GoodsCategoryData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GoodsCategory{" +
                "data=" + data +
                '}';
    }
}
