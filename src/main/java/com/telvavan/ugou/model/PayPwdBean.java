/*
 * Holds one nested PayPwdData that mixes fields named for payment-password verification (type,
 * value, remaining failure count), an error message and failure code, member profile fields, and
 * payment status (an unpaid amount and a completion flag). All of its fields are private with
 * getters and setters except `payOndo`, which is public.
 */
package com.telvavan.ugou.model;

public class PayPwdBean extends BaseModel {
    private PayPwdData data;

    public PayPwdData getData() {
        return data;
    }

    public void setData(PayPwdData data) {
        this.data = data;
    }

    /**
     * Extends BaseModel, so each nested instance carries BaseModel's members as well as the outer
     * one's.
     */
    public static class PayPwdData extends BaseModel {
        private int payPwdVerifyType;
        private String payPwdVerifyValue;
        private String errMsg;
        private int failType;
        /**
         * An int with no bound here; it reads 0 when unset, which a caller cannot tell apart from
         * a real count of 0.
         */
        private int surplusFailCount;
        /**
         * The boolean accessors follow JavaBeans naming: isBinded() and setBinded() expose a
         * property called "binded", not "isBinded", which matters to any tool that maps by bean
         * property.
         */
        private boolean isBinded;
        private int sex;
        private String head;
        private String rt;
        /**
         * mebid and apagid are ints, unlike the long ids used in the group-buy classes.
         */
        private int mebid;
        private int apagid;
        private String nickname;
        private String openid;
        private String unionid;
        /**
         * Public with no accessor, unlike the fields around it, so it is read and written
         * directly.
         */
        public String payOndo;
        private double noPayAmount;
        /**
         * Read through isPayComplate(); it starts false, so an unset reply looks the same as an
         * incomplete payment.
         */
        private boolean payComplate;

        public boolean isPayComplate() {
            return payComplate;
        }

        public void setPayComplate(boolean payComplate) {
            this.payComplate = payComplate;
        }

        public double getNoPayAmount() {
            return noPayAmount;
        }

        public void setNoPayAmount(double noPayAmount) {
            this.noPayAmount = noPayAmount;
        }

        public int getPayPwdVerifyType() {
            return payPwdVerifyType;
        }

        public void setPayPwdVerifyType(int payPwdVerifyType) {
            this.payPwdVerifyType = payPwdVerifyType;
        }

        public String getPayPwdVerifyValue() {
            return payPwdVerifyValue;
        }

        public void setPayPwdVerifyValue(String payPwdVerifyValue) {
            this.payPwdVerifyValue = payPwdVerifyValue;
        }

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

        public int getSurplusFailCount() {
            return surplusFailCount;
        }

        public void setSurplusFailCount(int surplusFailCount) {
            this.surplusFailCount = surplusFailCount;
        }

        public boolean isBinded() {
            return isBinded;
        }

        public void setBinded(boolean binded) {
            isBinded = binded;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getRt() {
            return rt;
        }

        public void setRt(String rt) {
            this.rt = rt;
        }

        public int getMebid() {
            return mebid;
        }

        public void setMebid(int mebid) {
            this.mebid = mebid;
        }

        public int getApagid() {
            return apagid;
        }

        public void setApagid(int apagid) {
            this.apagid = apagid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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
    }
}
