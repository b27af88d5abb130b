/*
 * Holds one batch of messages with paging and error details: messages is the list, alongside a
 * hasMore flag, two message ids and failType with errMsg. There are only plain getters and
 * setters, so nothing ties hasMore to the list's size or keeps latestMsgId in step with the
 * messages.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class MessageData extends BaseModel {

    private int failType;
    /**
     * Read through isHasMore, not getHasMore; it defaults to false when never set.
     */
    private boolean hasMore;
    /**
     * Null until set, not empty, so callers must check it before iterating.
     */
    private List<Messages> messages;
    private int msgid;
    private String errMsg;
    private int latestMsgId;


    public String getErrMsg() {
        return errMsg;
    }

    public int getFailType() {
        return failType;
    }

    public int getLatestMsgId() {
        return latestMsgId;
    }

    public List<Messages> getMessages() {
        return messages;
    }

    public int getMsgid() {
        return msgid;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFailType(int failType) {
        this.failType = failType;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLatestMsgId(int latestMsgId) {
        this.latestMsgId = latestMsgId;
    }

    public void setMessages(List<Messages> messages) {
        this.messages = messages;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }
}
