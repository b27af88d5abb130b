/*
 * Carries the reply to adding goods to the cart: the outer object keeps BaseModel's errcode, and
 * the nested DataBean holds an error message, a failure type and a cart count, each read and
 * written through plain getters and setters.
 */
package com.telvavan.ugou.model;

public class AddCartGoodsData extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String errMsg;
        private int failType;
        private int cartNum;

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

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }
    }
}
