/*
 * Wraps a WXPayData that holds the pay parameters as strings: app and merchant ids, a prepay id,
 * nonce, time stamp, package, sign, plus payURL and urecid. Nothing here validates, builds or
 * changes them; every field, timeStamp included, is a String, so no number parsing happens in this
 * class.
 */
package com.telvavan.ugou.model;

/**
 * Response of the WeChat pay order calls.
 */
public class WXPayBean extends BaseModel {
    private WXPayData data;

    public WXPayData getData() {
        return data;
    }

    public void setData(WXPayData data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be built and filled without an outer WXPayBean; all nine
     * fields are null until set.
     */
    public static class WXPayData {
        private String appId;
        private String payURL;
        private String urecid;
        /**
         * mch_id and prepay_id keep their underscores in the field names and in the accessors
         * getMch_id and getPrepay_id, unlike the camel-case fields around them.
         */
        private String mch_id;
        private String prepay_id;
        private String nonceStr;
        private String timeStamp;
        private String payPackage;
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPayURL() {
            return payURL;
        }

        public void setPayURL(String payURL) {
            this.payURL = payURL;
        }

        public String getUrecid() {
            return urecid;
        }

        public void setUrecid(String urecid) {
            this.urecid = urecid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getPayPackage() {
            return payPackage;
        }

        public void setPayPackage(String payPackage) {
            this.payPackage = payPackage;
        }

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }
    }
}
