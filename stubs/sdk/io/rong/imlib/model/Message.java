// Stand-in for the RongCloud IM SDK, which is not served: one message of a conversation, as the in-process
// store of RongIMClient keeps it.
package io.rong.imlib.model;

/**
 * An immutable record of one chat message: its id, conversation, sender, direction, content and
 * time are fixed when built and only read back afterwards.
 */
public class Message {

    public enum MessageDirection { SEND, RECEIVE }

    private final int messageId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final MessageDirection messageDirection;
    private final MessageContent content;
    private final long time;

    public Message(int messageId, Conversation.ConversationType conversationType, String targetId,
                   String senderUserId, MessageDirection messageDirection, MessageContent content, long time) {
        this.messageId = messageId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.messageDirection = messageDirection;
        this.content = content;
        this.time = time;
    }

    public int getMessageId() {
        return messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
