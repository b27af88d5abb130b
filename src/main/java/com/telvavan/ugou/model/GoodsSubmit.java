/*
 * Holds a submit result as a String code plus a Data object with an error message, a failure type,
 * odid, odno and a needPay flag, all behind getters and setters. Unlike most models here it does
 * not extend BaseModel, so it carries only these fields. Nothing links code to the Data contents;
 * readers check each field themselves.
 */
package com.telvavan.ugou.model;

public class GoodsSubmit {

    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String errMsg;
        private int failType;
        private int odid;
        private String odno;
        /**
         * A plain boolean that stays false unless set.
         */
        private boolean needPay;

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public int getFailType() {
            return failType;
        }

        public void setFailType(int failType) {
            this.failType = failType;
        }

        public int getOdid() {
            return odid;
        }

        public void setOdid(int odid) {
            this.odid = odid;
        }

        public String getOdno() {
            return odno;
        }

        public void setOdno(String odno) {
            this.odno = odno;
        }

        public boolean isNeedPay() {
            return needPay;
        }

        public void setNeedPay(boolean needPay) {
            this.needPay = needPay;
        }
    }
}
