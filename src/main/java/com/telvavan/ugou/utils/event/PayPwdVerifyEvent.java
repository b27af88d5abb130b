/*
 * Carries a pay-password verification outcome as a fail type, a verify type and a verify value,
 * each written and read through plain accessors. The ints default to 0 and the value string to
 * null.
 */
package com.telvavan.ugou.utils.event;

public class PayPwdVerifyEvent {
    private int failType;
    private int payPwdVerifyType;
    private String payPwdVerifyValue;

    public int getFailType() {
        return failType;
    }

    public int getPayPwdVerifyType() {
        return payPwdVerifyType;
    }

    public String getPayPwdVerifyValue() {
        return payPwdVerifyValue;
    }

    public void setFailType(int failType) {
        this.failType = failType;
    }

    public void setPayPwdVerifyType(int payPwdVerifyType) {
        this.payPwdVerifyType = payPwdVerifyType;
    }

    public void setPayPwdVerifyValue(String payPwdVerifyValue) {
        this.payPwdVerifyValue = payPwdVerifyValue;
    }
}
