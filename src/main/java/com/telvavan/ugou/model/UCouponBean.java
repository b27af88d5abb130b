/*
 * Wraps a UCouoponData payload as its data, with a plain getter and setter.
 */
package com.telvavan.ugou.model;

public class UCouponBean extends BaseModel {

    private UCouoponData data;

    public UCouoponData getData() {
        return data;
    }

    public void setData(UCouoponData data) {
        this.data = data;
    }
}
