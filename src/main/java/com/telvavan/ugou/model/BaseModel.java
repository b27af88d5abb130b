/*
 * Adds an errcode string and Serializable and Cloneable support to BaseEntity's observability, for
 * the models that extend it.
 */
package com.telvavan.ugou.model;

import java.io.Serializable;

public class BaseModel extends BaseEntity implements Serializable, Cloneable {
    /**
     * 错误码
     */
    private String errcode;

    /**
     * Object.clone gives a shallow field copy, and it cannot throw here because this class
     * implements Cloneable.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }
}
