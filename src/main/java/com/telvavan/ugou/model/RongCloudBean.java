/*
 * Wraps an IMTokenData.DataBean as its data instead of declaring its own payload type; getData
 * returns null until setData is called.
 */
package com.telvavan.ugou.model;

public class RongCloudBean extends BaseModel {
    private IMTokenData.DataBean data;

    public IMTokenData.DataBean getData() {
        return data;
    }

    public void setData(IMTokenData.DataBean data) {
        this.data = data;
    }
}
