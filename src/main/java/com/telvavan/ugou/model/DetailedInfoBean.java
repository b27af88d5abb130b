/*
 * Wraps a DetailedInfoData; its toString nests that object's toString, which in turn nests
 * DetailedInfo's, and prints DetailedInfoBean{data=null} when unset.
 */
package com.telvavan.ugou.model;

public class DetailedInfoBean extends BaseModel {

    private DetailedInfoData data;

    public DetailedInfoData getData() {
        return data;
    }

    public void setData(DetailedInfoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DetailedInfoBean{" +
                "data=" + data +
                '}';
    }
}
