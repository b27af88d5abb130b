// Stand-in for the RongCloud IM SDK, which is not served: a group notice (member joined, group renamed, ...).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class GroupNotificationMessage extends MessageContent {

    private final String message;

    public GroupNotificationMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
