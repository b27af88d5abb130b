/*
 * Carries a nested DataBean with afterType, odid, returnMoney and goodsCount, reached through
 * getData.
 */
package com.telvavan.ugou.model;

public class AfterApplyCheckData extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int afterType;
        private int odid;
        /**
         * returnMoney is a float, so amounts carry binary rounding; for example, 0.1f is stored as
         * about 0.100000001.
         */
        private float returnMoney;
        /**
         * goodsCount is a public field with no accessors, unlike the other three, so callers read
         * and write it directly.
         */
        public int goodsCount;
        public int getAfterType() {
            return afterType;
        }

        public void setAfterType(int afterType) {
            this.afterType = afterType;
        }

        public int getOdid() {
            return odid;
        }

        public void setOdid(int odid) {
            this.odid = odid;
        }

        public float getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(float returnMoney) {
            this.returnMoney = returnMoney;
        }
    }
}
