/*
 * Wraps a single ContinuePayData in a BaseModel subclass, with a plain getter and setter for it.
 */
package com.telvavan.ugou.model;

public class ContinuePayBean extends BaseModel {

    private ContinuePayData data;

    public ContinuePayData getData() {
        return data;
    }

    public void setData(ContinuePayData data) {
        this.data = data;
    }
}
