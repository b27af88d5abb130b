/*
 * Response model answering whether one goods item can be delivered to the given province and city
 * codes.
 */
package com.telvavan.ugou.model;

public class CheckDeliverableData extends BaseModel {

    /**
     * data : {"godsid":10,"provinceCode":330000,"deliverable":0,"cityCode":330100}
     */

    public DataBean data;

    /**
     * deliverable is an int flag rather than a boolean, and it reads 0, meaning not deliverable,
     * when absent.
     */
    public static class DataBean {
        /**
         * godsid : 10
         * provinceCode : 330000
         * deliverable : 0
         * cityCode : 330100
         */

        //商品id
        public int godsid;

        //地址省编号
        public int provinceCode;

        //是否可以配送（0否，1是）
        public int deliverable;

        //地址市编号
        public int cityCode;
    }
}
