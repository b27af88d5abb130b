/*
 * Wraps a CreateOrderData, which holds an odid and odno, a needPay flag, a failType code and an
 * errMsg string; every accessor just reads or writes its field.
 */
package com.telvavan.ugou.model;

public class CreateOrder extends BaseModel {

    private CreateOrderData data;

    public CreateOrderData getData() {
        return data;
    }

    public void setData(CreateOrderData data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer CreateOrder; it also extends BaseModel
     * itself.
     */
    public static class CreateOrderData extends BaseModel {

        private String errMsg;
        private int failType;
        /**
         * needPay reads false until set, and its getter is isNeedPay, following the boolean getter
         * convention.
         */
        private boolean needPay;
        private int odid;
        private String odno;


        public String getErrMsg() {
            return errMsg;
        }

        public int getFailType() {
            return failType;
        }

        public int getOdid() {
            return odid;
        }

        public String getOdno() {
            return odno;
        }

        public boolean isNeedPay() {
            return needPay;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setFailType(int failType) {
            this.failType = failType;
        }

        public void setNeedPay(boolean needPay) {
            this.needPay = needPay;
        }

        public void setOdid(int odid) {
            this.odid = odid;
        }

        public void setOdno(String odno) {
            this.odno = odno;
        }
    }
}
