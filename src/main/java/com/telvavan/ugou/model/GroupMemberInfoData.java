/*
 * Gathers a member query result: the group's GroupInfo, a list of MemberDatas, a RoleData, plus
 * errMsg and failType. Each field is independent, and nothing here ties the member list to the
 * group or checks that they agree. Any of them stays null until it is set.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class GroupMemberInfoData extends BaseModel {
    private String errMsg;
    private int failType;
    /**
     * This is the same GroupInfo type used elsewhere, so calling setGroup_name on it fires
     * GroupInfo's binding notification.
     */
    private GroupInfo groupData;
    private List<MemberDatas> memberDatas;
    private RoleData roleData;

    public String getErrMsg() {
        return errMsg;
    }

    public int getFailType() {
        return failType;
    }

    public GroupInfo getGroupData() {
        return groupData;
    }

    public List<MemberDatas> getMemberDatas() {
        return memberDatas;
    }

    public RoleData getRoleData() {
        return roleData;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFailType(int failType) {
        this.failType = failType;
    }

    public void setGroupData(GroupInfo groupData) {
        this.groupData = groupData;
    }

    public void setMemberDatas(List<MemberDatas> memberDatas) {
        this.memberDatas = memberDatas;
    }

    public void setRoleData(RoleData roleData) {
        this.roleData = roleData;
    }


}
