/*
 * Carries the result of a cash-save request in data: an int failType code and an errMsg text, with
 * no behavior.
 */
package com.telvavan.ugou.model;

public class SaveCashByMemberData extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int failType;
        public String errMsg;
    }

}
