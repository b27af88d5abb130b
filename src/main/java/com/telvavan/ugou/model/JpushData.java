/*
 * Plain holder for one pushed message: its text, a msgid, a pushMsgType, and a target given by
 * objId, objType and objUrl. Unlike the other model classes here, it does not extend BaseModel, so
 * it gets nothing from that class.
 */
package com.telvavan.ugou.model;

public class JpushData {

    private String msg;
    private int msgid;
    /**
     * objId, objType and objUrl match the trio of the same names on LayoutDatas.
     */
    private int objId;
    private int objType;
    private String objUrl;
    private int pushMsgType;

    public String getMsg() {
        return msg;
    }

    public int getMsgid() {
        return msgid;
    }

    public int getObjId() {
        return objId;
    }

    public int getObjType() {
        return objType;
    }

    public String getObjUrl() {
        return objUrl;
    }

    public int getPushMsgType() {
        return pushMsgType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public void setObjUrl(String objUrl) {
        this.objUrl = objUrl;
    }

    public void setPushMsgType(int pushMsgType) {
        this.pushMsgType = pushMsgType;
    }
}
