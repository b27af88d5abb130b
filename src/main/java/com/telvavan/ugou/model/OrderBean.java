package com.telvavan.ugou.model;

/**
 * Response of the order list call.
 */
public class OrderBean extends BaseModel {
    private OrderData data;
    public String apiCacheValue;

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }
}
