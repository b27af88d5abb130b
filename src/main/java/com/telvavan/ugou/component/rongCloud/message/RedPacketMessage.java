/*
 * Holds one red packet chat message. The id and greeting are fixed at construction, and the claim
 * status is the only value that can change later.
 */
package com.telvavan.ugou.component.rongCloud.message;

import io.rong.imlib.model.MessageContent;

/**
 * 红包消息：发红包时发出的聊天消息，bsendid 是红包编号，content 是祝福语，bonusStatus 是领取状态。
 */
public class RedPacketMessage extends MessageContent {

    private int bsendid;
    private String content;
    /**
     * Starts at 0 until setBonusStatus is called.
     */
    private int bonusStatus;

    public RedPacketMessage(int bsendid, String content) {
        this.bsendid = bsendid;
        this.content = content;
    }

    public int getBsendid() {
        return bsendid;
    }

    public String getContent() {
        return content;
    }

    public int getBonusStatus() {
        return bonusStatus;
    }

    public void setBonusStatus(int bonusStatus) {
        this.bonusStatus = bonusStatus;
    }
}
