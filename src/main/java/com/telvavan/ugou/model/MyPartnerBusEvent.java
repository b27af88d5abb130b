/*
 * Carries an event with a message type and text that are set only in the constructor, plus a
 * picture URL with a setter and public level and isLevelUp fields that can be assigned afterwards.
 */
package com.telvavan.ugou.model;

public class MyPartnerBusEvent {
    private String mMsg;
    private int mMsgType;

    public MyPartnerBusEvent(int msgType,String msg) {
        this.mMsg=msg;
        this.mMsgType=msgType;
    }

    public String getMsg() {
        return mMsg;
    }

    public int getMsgType() {
        return mMsgType;
    }

    // 二维码图片地址
    private String picUrl;

    public int level; // 升级推荐，1普卡 2银卡 3金卡

    public boolean isLevelUp;

    public String getPicUrl() {

        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
