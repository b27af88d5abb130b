/*
 * Carries the two values of a group bonus notice, both fixed by the constructor. There is no
 * setter, so a message's target member and text never change after creation.
 */
package com.telvavan.ugou.component.rongCloud.message;

import io.rong.imlib.model.MessageContent;

/**
 * 群红包通知：showMebid 是应看到这条通知的会员，message 是通知文本。
 */
public class GroupBonusMessage extends MessageContent {

    private String showMebid;
    private String message;

    public GroupBonusMessage(String showMebid, String message) {
        this.showMebid = showMebid;
        this.message = message;
    }

    public String getShowMebid() {
        return showMebid;
    }

    public String getMessage() {
        return message;
    }
}
