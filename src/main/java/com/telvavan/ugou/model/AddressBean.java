/*
 * Wraps an AddressData payload, which is null until set, on top of the BaseModel fields.
 */
package com.telvavan.ugou.model;

/**
 * Response of the address calls.
 */
public class AddressBean extends BaseModel {
    private AddressData data;

    public AddressData getData() {
        return data;
    }

    public void setData(AddressData data) {
        this.data = data;
    }
}
