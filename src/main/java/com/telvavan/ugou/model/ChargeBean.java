/*
 * Carries a top-up order's result in a nested data object with two strings, the payment URL and
 * urecid. data stays null until it is set, for example when a response has no data.
 */
package com.telvavan.ugou.model;

/**
 * Response of the top-up order call.
 */
public class ChargeBean extends BaseModel {
    private ChargeData data;

    public ChargeData getData() {
        return data;
    }

    public void setData(ChargeData data) {
        this.data = data;
    }

    /**
     * Nested payload; both string fields start null.
     */
    public static class ChargeData {
        private String payURL;
        private String urecid;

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
