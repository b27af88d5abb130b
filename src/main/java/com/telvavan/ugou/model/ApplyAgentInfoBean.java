/*
 * Wraps an ApplyAgentInfoData as data beside BaseModel's errcode, with a plain getter and setter.
 */
package com.telvavan.ugou.model;

public class ApplyAgentInfoBean extends BaseModel {
    private ApplyAgentInfoData data;

    public ApplyAgentInfoData getData() {
        return data;
    }

    public void setData(ApplyAgentInfoData data) {
        this.data = data;
    }

}
