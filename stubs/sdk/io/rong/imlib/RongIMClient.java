// Stand-in for the RongCloud IM SDK, which is not served: the chat client with an in-process store
// of the connected user's conversations and messages. The chat service knows the tokens issued for
// it (addToken: where the app's server has the service issue a token for a user, the server
// stand-in or a test registers it); connect accepts a known token and connects its user, and
// answers onTokenIncorrect to any other. Messages the user sends (sendMessage, used by the stand-in
// chat screen) and messages that arrive (receiveMessage: the call a test or run makes where the
// service would deliver one) go into the store; lists, unread counts, pinning and deletion work on
// it. Callbacks are answered at once on the caller's thread. logout empties the store.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

    public enum ErrorCode {
        NOT_CONNECTED("not connected"), NOT_FOUND("no such conversation");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    private static final RongIMClient instance = new RongIMClient();
    private static final Map<String, String> tokens = new HashMap<>();

    private String currentUserId;
    private final List<Conversation> conversations = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private int lastMessageId;
    private Conversation.ConversationType openType;
    private String openTargetId;
    private Runnable onChange;

    public static RongIMClient getInstance() {
        return instance;
    }

    /** The chat service issues token for userId. */
    public static void addToken(String token, String userId) {
        synchronized (instance) {
            tokens.put(token, userId);
        }
    }

    public static void connect(String token, ConnectCallback callback) {
        String userId;
        synchronized (instance) {
            userId = tokens.get(token);
            if (userId != null) instance.currentUserId = userId;
        }
        if (userId == null) callback.onTokenIncorrect();
        else callback.onSuccess(userId);
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized void disconnect() {
        currentUserId = null;
    }

    public synchronized void logout() {
        currentUserId = null;
        conversations.clear();
        messages.clear();
    }

    /** A message the connected user sends; null when not connected. */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        return add(type, targetId, null, Message.MessageDirection.SEND, content);
    }

    /** A message that arrives from senderUserId in the conversation; null when not connected. */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId, MessageContent content) {
        return add(type, targetId, senderUserId, Message.MessageDirection.RECEIVE, content);
    }

    private Message add(Conversation.ConversationType type, String targetId, String senderUserId,
                        Message.MessageDirection direction, MessageContent content) {
        Runnable changed;
        Message message;
        synchronized (this) {
            if (currentUserId == null) return null;
            Conversation conversation = find(type, targetId);
            if (conversation == null) {
                conversation = new Conversation(type, targetId);
                conversations.add(conversation);
            }
            message = new Message(++lastMessageId, type, targetId,
                    senderUserId == null ? currentUserId : senderUserId, direction, content, System.currentTimeMillis());
            messages.add(message);
            conversation.setLatest(message);
            if (direction == Message.MessageDirection.RECEIVE && !(type == openType && targetId.equals(openTargetId))) {
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
            changed = onChange;
        }
        if (changed != null) changed.run();
        return message;
    }

    private Conversation find(Conversation.ConversationType type, String targetId) {
        for (Conversation c : conversations) {
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) return c;
        }
        return null;
    }

    /** The messages of one conversation, oldest first. */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.getConversationType() == type && m.getTargetId().equals(targetId)) list.add(m);
        }
        return list;
    }

    /**
     * Marks the conversation as the one on screen (or none, with a null type): its messages are read
     * and onChange runs after each change of the store.
     */
    public void setOpenConversation(Conversation.ConversationType type, String targetId, Runnable onChange) {
        synchronized (this) {
            openType = type;
            openTargetId = targetId;
            Conversation open = type == null ? null : find(type, targetId);
            if (open != null) open.setUnreadMessageCount(0);
            this.onChange = onChange;
        }
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            if (currentUserId == null) {
                list = null;
            } else {
                List<Conversation.ConversationType> wanted = Arrays.asList(types);
                for (Conversation c : conversations) {
                    if (wanted.isEmpty() || wanted.contains(c.getConversationType())) list.add(c.copy());
                }
                // Pinned conversations first, then the latest activity first.
                Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                        : Long.compare(b.getReceivedTime(), a.getReceivedTime()));
            }
        }
        if (list == null) callback.onError(ErrorCode.NOT_CONNECTED);
        else callback.onSuccess(list);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (this) {
            if (currentUserId == null) {
                total = -1;
            } else {
                for (Conversation c : conversations) total += c.getUnreadMessageCount();
            }
        }
        if (total < 0) callback.onError(ErrorCode.NOT_CONNECTED);
        else callback.onSuccess(total);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top, ResultCallback<Boolean> callback) {
        Conversation conversation;
        synchronized (this) {
            conversation = currentUserId == null ? null : find(type, targetId);
            if (conversation != null) conversation.setTop(top);
        }
        answer(callback, conversation != null);
    }

    /** Removes the conversation and its messages. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation conversation;
        synchronized (this) {
            conversation = currentUserId == null ? null : find(type, targetId);
            if (conversation != null) {
                conversations.remove(conversation);
                messages.removeAll(getMessages(type, targetId));
            }
        }
        answer(callback, conversation != null);
    }

    /** Deletes the messages; each conversation then shows its newest message left. */
    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        Runnable changed;
        boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            for (int id : messageIds) {
                for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                    Message m = it.next();
                    if (m.getMessageId() != id) continue;
                    it.remove();
                    List<Message> left = getMessages(m.getConversationType(), m.getTargetId());
                    find(m.getConversationType(), m.getTargetId()).setLatest(left.isEmpty() ? null : left.get(left.size() - 1));
                }
            }
            changed = onChange;
        }
        if (changed != null) changed.run();
        if (callback == null) return;
        if (connected) callback.onSuccess(true);
        else callback.onError(ErrorCode.NOT_CONNECTED);
    }

    private static void answer(ResultCallback<Boolean> callback, boolean found) {
        if (callback == null) return;
        if (found) callback.onSuccess(true);
        else callback.onError(instance.getCurrentUserId() == null ? ErrorCode.NOT_CONNECTED : ErrorCode.NOT_FOUND);
    }
}
