/*
 * Declares message storage: fetching one message or a page of messages by type, counting unread
 * messages overall and per type, marking messages read, and deleting and saving messages.
 */
package com.telvavan.ugou.config.repository;

import com.telvavan.ugou.model.Messages;

import java.util.List;
import java.util.Map;

/**
 * 消息服务
 */

public interface MessageRepository {

    Messages getMessage(int type);

    List<Messages> queryMessages(int type,int index,int size);

    List<Messages> getAllMessages();

    Map<Integer,Integer> getTypeCounts();

    int getCountByType(int type);

    int getUnreadCount();

    void markAsRead(int msgId);

    void markTypeAsRead(int type);

    void deleteMessage(int msgId);

    void saveMessages(List<Messages> messages);
}
