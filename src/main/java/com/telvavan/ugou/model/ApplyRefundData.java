/*
 * Carries a single failType integer, nested as data.failType, through public fields.
 */
package com.telvavan.ugou.model;

public class ApplyRefundData extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int failType;
    }
}
