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

    public static class WXPayData {
        private String appId;
        private String payURL;
        private String urecid;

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
    }
}
