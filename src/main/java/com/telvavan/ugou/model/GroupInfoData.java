/*
 * Pairs a single GroupInfo with an errMsg and a failType, so one group result travels with its
 * error details. The class only stores and returns these three values and checks nothing.
 */
package com.telvavan.ugou.model;

public class GroupInfoData extends BaseModel {
    private GroupInfo data;
    private String errMsg;
    private int failType;

    public GroupInfo getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getFailType() {
        return failType;
    }

    public void setData(GroupInfo data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFailType(int failType) {
        this.failType = failType;
    }
}
