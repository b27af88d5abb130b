/*
 * Wraps a single MessageData under data, with a getter and a setter and no other state.
 */
package com.telvavan.ugou.model;

/**
 * 消息通知
 */
public class MessageBean extends BaseModel {

    private MessageData data;

    public MessageData getData() {
        return data;
    }

    public void setData(MessageData data) {
        this.data = data;
    }
}
