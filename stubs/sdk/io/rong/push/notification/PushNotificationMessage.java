// Stand-in for the RongCloud push SDK, which is not served: a push notification of a chat message
// (its conversation, sender and text), read from the broadcast that carries it.
package io.rong.push.notification;

import android.content.Intent;

public class PushNotificationMessage {

    private final String targetId;
    private final String senderId;
    private final String pushContent;

    public PushNotificationMessage(Intent intent) {
        targetId = intent.getStringExtra("targetId");
        senderId = intent.getStringExtra("senderId");
        pushContent = intent.getStringExtra("pushContent");
    }

    @Override
    public String toString() {
        return "PushNotificationMessage{targetId=" + targetId + ", senderId=" + senderId + ", pushContent=" + pushContent + "}";
    }
}
