package com.telvavan.ugou.model;

/**
 * Response wrapper. getData returns null until setData is called.
 */
public class RongCloudBean extends BaseModel {
    private RongCloudData data;

    public RongCloudData getData() {
        return data;
    }

    public void setData(RongCloudData data) {
        this.data = data;
    }
}
