package com.telvavan.ugou.model;

/**
 * Response of the sign-in and sign-up calls.
 */
public class UserLoginBean extends BaseModel {
    private UserLoginData data;

    public UserLoginData getData() {
        return data;
    }

    public void setData(UserLoginData data) {
        this.data = data;
    }

    public static class UserLoginData extends BaseModel {
        private String rt;
        private int failType;
        private String errMsg;

        public String getRt() {
            return rt;
        }

        public void setRt(String rt) {
            this.rt = rt;
        }

        public int getFailType() {
            return failType;
        }

        public void setFailType(int failType) {
            this.failType = failType;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }
    }
}
