/*
 * Holds a list of AddressDatasBean entries plus an agent flag, an error message and a failure
 * type, each behind a getter and setter that stores the value as given.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class AddressData extends BaseModel {

    private boolean agent;

    private List<AddressDatasBean> addressDatas;


    private String errMsg;

    private int failType;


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

    public boolean isAgent() {
        return agent;
    }

    public void setAgent(boolean agent) {
        this.agent = agent;
    }

    public List<AddressDatasBean> getAddressDatas() {
        return addressDatas;
    }

    public void setAddressDatas(List<AddressDatasBean> addressDatas) {
        this.addressDatas = addressDatas;
    }

    /**
     * Prints only the list and the agent flag, leaving out errMsg and failType, and relies on each
     * AddressDatasBean's own toString for the list part.
     */
    @Override
    public String toString() {
        return "AddressData{" +
                "addressDatas=" + addressDatas +
                ", agent=" + agent +
                '}';
    }
}
