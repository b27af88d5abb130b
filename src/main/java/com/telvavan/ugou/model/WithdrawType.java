/*
 * Wraps the withdraw answer: a WithdrawTypeData holding a flag boolean and an errMsg string. flag
 * reads false when never set, so an empty data object looks the same as flag false.
 */
package com.telvavan.ugou.model;

/**
 * Response of the withdraw calls.
 */
public class WithdrawType extends BaseModel {
    private WithdrawTypeData data;

    public WithdrawTypeData getData() {
        return data;
    }

    public void setData(WithdrawTypeData data) {
        this.data = data;
    }

    public static class WithdrawTypeData {
        private boolean flag;
        private String errMsg;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }
    }
}
