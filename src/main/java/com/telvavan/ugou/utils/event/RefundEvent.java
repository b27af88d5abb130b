package com.telvavan.ugou.utils.event;

/**
 * The friend-apply id is kept in afrrid and read and written through getFriendApplyId and setFriendApplyId. The
 * ints default to 0 and remark to null.
 */
public class RefundEvent {

    private String remark;
    private int afrrid;
    private int friendMebid;
    private int msgType;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setFriendApplyId(int afrrid) {
        this.afrrid = afrrid;
    }

    public void setFriendMebid(int friendMebid) {
        this.friendMebid = friendMebid;
    }

    public int getFriendApplyId() {
        return afrrid;
    }

    public int getFriendMebid() {
        return friendMebid;
    }

    public int getMsgType() {
        return msgType;
    }
}
