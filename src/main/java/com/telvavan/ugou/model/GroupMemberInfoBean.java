/*
 * Thin wrapper that holds one GroupMemberInfoData under data, with only a getter and a setter.
 */
package com.telvavan.ugou.model;

public class GroupMemberInfoBean extends BaseModel {
    private GroupMemberInfoData data;

    public GroupMemberInfoData getData() {
        return data;
    }

    public void setData(GroupMemberInfoData data) {
        this.data = data;
    }
}
