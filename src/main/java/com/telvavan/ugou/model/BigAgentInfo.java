package com.telvavan.ugou.model;

/**
 * What it costs to become a big agent.
 */
public class BigAgentInfo extends BaseModel {
    private String money;
    private boolean needAddress;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
