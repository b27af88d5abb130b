/*
 * Wraps one Advertisement as data beside BaseModel's errcode, and its toString embeds the
 * Advertisement's own toString, or prints null when data is unset.
 */
package com.telvavan.ugou.model;

public class AdvertisementBean extends BaseModel {

    private Advertisement data;

    public Advertisement getData() {
        return data;
    }

    public void setData(Advertisement data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AdvertisementBean{" +
                "data=" + data +
                '}';
    }
}
