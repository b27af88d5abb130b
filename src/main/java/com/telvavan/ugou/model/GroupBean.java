/*
 * Wraps one GroupInfoData in a private field exposed through a getter and setter.
 */
package com.telvavan.ugou.model;

public class GroupBean extends BaseModel {

    private GroupInfoData data;

    public GroupInfoData getData() {
        return data;
    }

    public void setData(GroupInfoData data) {
        this.data = data;
    }

}
