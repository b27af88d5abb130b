package com.telvavan.ugou.model;

/**
 * Response of the order detail call.
 */
public class OrderDetailBean extends BaseModel {
    private OrderDetailData data;

    public OrderDetailData getData() {
        return data;
    }

    public void setData(OrderDetailData data) {
        this.data = data;
    }
}
