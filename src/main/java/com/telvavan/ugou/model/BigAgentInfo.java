/*
 * Adds an amount and an address-required flag to BaseModel. money is an int, so it holds no
 * fractional part, and both fields default to 0 and false.
 */
package com.telvavan.ugou.model;

/**
 * What it costs to become a big agent.
 */
public class BigAgentInfo extends BaseModel {
    private int money;
    private boolean needAddress;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
