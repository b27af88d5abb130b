/*
 * Carries a response made of a cache string, an integer error code and a nested message holder.
 */
package com.telvavan.ugou.model;

public class GoodsAlarm {

    private String apiCacheValue;
    /**
     * This field is public and has no accessors, so callers read and assign it directly; it stays
     * null until assigned.
     */
    public Data data;
    private int errcode;

    public String getApiCacheValue() {
        return apiCacheValue;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setApiCacheValue(String apiCacheValue) {
        this.apiCacheValue = apiCacheValue;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public static class Data {

        public String errMsg;

    }
}
