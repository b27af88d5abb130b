/*
 * Wraps the sign-in answer: the outer bean holds a UserLoginData with the rt string, openid and
 * unionid strings, nickname and head, a binded flag, and failType with errMsg. Each field is
 * private with a getter and setter, and the outer data stays null until set.
 */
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
        private String openid;
        private String unionid;
        private String nickname;
        private String head;
        /**
         * A primitive boolean, so it reads false when never set, which looks the same as an
         * explicit false.
         */
        private boolean binded;
        /**
         * An int code read together with errMsg; its values are not defined here, and it reads 0
         * when never set.
         */
        private int failType;
        private String errMsg;

        public String getRt() {
            return rt;
        }

        public void setRt(String rt) {
            this.rt = rt;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public boolean isBinded() {
            return binded;
        }

        public void setBinded(boolean binded) {
            this.binded = binded;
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
