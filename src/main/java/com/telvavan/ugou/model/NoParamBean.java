/*
 * Holds a reply whose payload is a message string and an integer failure code, kept in a nested
 * NoParamData that is reached through getData and setData.
 */
package com.telvavan.ugou.model;

public class NoParamBean extends BaseModel {

    /**
     * data : {"errMsg":"操作成功","failType":0}
     */

    private NoParamData data;

    public NoParamData getData() {
        return data;
    }

    public void setData(NoParamData data) {
        this.data = data;
    }

    public static class NoParamData {
        /**
         * errMsg : 操作成功
         * failType : 0
         */

        private String errMsg;
        /**
         * As an int this reads 0 when never set, the same value the sample shows, so a 0 alone
         * does not prove the key arrived.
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
