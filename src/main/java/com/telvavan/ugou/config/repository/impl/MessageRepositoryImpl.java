/*
 * Implements MessageRepository by mapping each interface method onto a MessageDao call from the
 * shared DaoProvider. It adds no logic, so paging, read status and counting all come from the DAO.
 */
package com.telvavan.ugou.config.repository.impl;

import com.telvavan.ugou.config.database.DaoProvider;
import com.telvavan.ugou.config.repository.DataRepository;
import com.telvavan.ugou.config.repository.MessageRepository;
import com.telvavan.ugou.model.Messages;

import java.util.List;
import java.util.Map;

/**
 * 消息
 */

public class MessageRepositoryImpl implements MessageRepository {

    private DataRepository dataRepository;
    private DaoProvider daoProvider;

    public MessageRepositoryImpl(DataRepository dataRepository){
        this.dataRepository = dataRepository;
        daoProvider = dataRepository.getDaoProvider();
    }

    @Override
    public Messages getMessage(int type) {
        // Maps to getLatestMessageByType, so a single Messages object comes back for the type, not
        // a list.
        return daoProvider.getMessageDao().getLatestMessageByType(type);
    }

    @Override
    public List<Messages> queryMessages(int type,int index, int size) {
        // index and size pass through unchanged; whether index is a page number or a row offset is
        // defined by getMessagesPage.
        return daoProvider.getMessageDao().getMessagesPage(type,index,size);
    }

    @Override
    public void deleteMessage(int id) {
        daoProvider.getMessageDao().deleteMessage(id);
    }

    @Override
    public int getUnreadCount() {
        return daoProvider.getMessageDao().getMaxMsgid();
    }

    @Override
    public int getCountByType(int type) {
        // Counts the unread messages of the member whose mebid is passed (countUnread).
        return daoProvider.getMessageDao().countUnread(type);
    }

    @Override
    public void markAsRead(int msgId) {
        daoProvider.getMessageDao().markStatusByMsgid(msgId);
    }

    @Override
    public void markTypeAsRead(int type) {
        // Marks every message of one type in a single DAO call, rather than looping over
        // markAsRead.
        daoProvider.getMessageDao().markStatusByType(type);
    }

    @Override
    public Map<Integer, Integer> getTypeCounts() {
        // The map comes straight from countUnreadGroupByType; this class neither fills nor filters
        // it.
        return daoProvider.getMessageDao().countUnreadGroupByType();
    }

    @Override
    public void saveMessages(List<Messages> messages) {
        daoProvider.getMessageDao().saveMessages(messages);
    }

    @Override
    public List<Messages> getAllMessages() {
        // Maps to getLatestMessagesPerType, not to a query over every row; which messages are
        // included is decided by that DAO method.
        return daoProvider.getMessageDao().getLatestMessagesPerType();
    }
}
