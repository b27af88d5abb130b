/*
 * Wraps a BindingAccountData as data beside BaseModel's errcode, with a plain getter and setter.
 */
package com.telvavan.ugou.model;

public class BindingAccountBean extends BaseModel {

    private BindingAccountData data;

    public BindingAccountData getData() {
        return data;
    }

    public void setData(BindingAccountData data) {
        this.data = data;
    }

}
