// Stand-in for the RongCloud IM SDK, which is not served: a conversation with one user or group: its latest
// message, unread count and pinned flag, kept up to date by the store in RongIMClient, which hands out copies.
package io.rong.imlib.model;

public class Conversation implements Cloneable {

    public enum ConversationType { PRIVATE, GROUP }

    private final ConversationType conversationType;
    private final String targetId;
    private MessageContent latestMessage;
    private int latestMessageId;
    private long receivedTime;
    private int unreadMessageCount;
    private boolean top;
    private String portraitUrl;
    private String objectName;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    /** A copy, as a client of the remote service gets: later changes of the store do not show in it. */
    public Conversation copy() {
        try {
            return (Conversation) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    /** Makes message the latest one shown for this conversation (null when none is left). */
    public void setLatest(Message message) {
        latestMessage = message == null ? null : message.getContent();
        latestMessageId = message == null ? 0 : message.getMessageId();
        receivedTime = message == null ? 0 : message.getTime();
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
}
