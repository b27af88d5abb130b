/*
 * Response model whose data carries a single status boolean, false when absent.
 */
package com.telvavan.ugou.model;

public class CommonIMRespData extends BaseModel {

    /**
     * data : {"status":true}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * status : true
         */
        public boolean status;
    }
}
