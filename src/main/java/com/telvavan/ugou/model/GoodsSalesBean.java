/*
 * Wraps a GoodsSalesData payload behind a getter and setter, next to a public apiCacheValue
 * string.
 */
package com.telvavan.ugou.model;

public class GoodsSalesBean extends BaseModel {

    public String apiCacheValue;
    private GoodsSalesData data;

    public GoodsSalesData getData() {
        return data;
    }

    public void setData(GoodsSalesData data) {
        this.data = data;
    }
}
