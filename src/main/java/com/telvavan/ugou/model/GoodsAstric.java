/*
 * Wraps a response holding a cache string, an integer error code and a nested DataBean. The
 * DataBean carries an error message and a numeric failure type. Callers reach it through getData,
 * which returns null until setData is called.
 */
package com.telvavan.ugou.model;

public class GoodsAstric {

    private String apiCacheValue;
    private DataBean data;
    private int errcode;

    public String getApiCacheValue() {
        return apiCacheValue;
    }

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setApiCacheValue(String apiCacheValue) {
        this.apiCacheValue = apiCacheValue;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public static class DataBean {

        private String errMsg;
        /**
         * Defaults to 0 when never set, as errcode does.
         */
        private int failType;

        public String getErrMsg() {
            return errMsg;
        }

        public int getFailType() {
            return failType;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setFailType(int failType) {
            this.failType = failType;
        }
    }
}
