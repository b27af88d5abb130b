/*
 * Carries four integer order counters, waitPay, waitSend, waitReceive and waitJudge, in a nested
 * DataBean, plus a public `apiCacheValue` string kept alongside the payload.
 */
package com.telvavan.ugou.model;

public class OrderTypeNum extends BaseModel{
    /**
     * Public and outside the accessor pattern used for data; this class only stores it.
     */
    public String apiCacheValue;

    /**
     * data : {"waitPay":2,"waitSend":0,"waitReceive":4,"waitJudge":17}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each counter defaults to 0, so a missing key and a real zero look the same to callers.
     */
    public static class DataBean {
        /**
         * waitPay : 2
         * waitSend : 0
         * waitReceive : 4
         * waitJudge : 17
         */

        private int waitPay;
        private int waitSend;
        private int waitReceive;
        private int waitJudge;

        public int getWaitPay() {
            return waitPay;
        }

        public int getWaitSend() {
            return waitSend;
        }

        public int getWaitReceive() {
            return waitReceive;
        }

        public int getWaitJudge() {
            return waitJudge;
        }

        public void setWaitPay(int waitPay) {
            this.waitPay = waitPay;
        }

        public void setWaitSend(int waitSend) {
            this.waitSend = waitSend;
        }

        public void setWaitReceive(int waitReceive) {
            this.waitReceive = waitReceive;
        }

        public void setWaitJudge(int waitJudge) {
            this.waitJudge = waitJudge;
        }
    }
}
