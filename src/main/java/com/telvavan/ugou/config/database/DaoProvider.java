/*
 * Builds one instance of each of seven DAO classes from a shared ConfigHub at construction, then
 * hands those same instances out through getters for the life of the provider. Nothing is created
 * lazily, so every DAO exists once the constructor returns. DataRepository and the repository
 * implementations reach the database only through these references.
 */
package com.telvavan.ugou.config.database;

import com.telvavan.ugou.config.ConfigHub;

/**
 * 提供操作数据库dao
 */

public class DaoProvider {

    /**
     * Each field is assigned once in the constructor and never reassigned, so every getter returns
     * the same object on each call.
     */
    private SearchHistoryDao searchHistoryDao;
    private MemberAccountDao memberAccountDao;
    private GoodsSellDao goodsSellDao;
    private UserInfoStore userInfoStore;
    private MessageDao messageDao;
    private FriendDao friendDao;
    private GroupMemberDao groupMemberDao;

    public DaoProvider(ConfigHub configHub){
        searchHistoryDao = new SearchHistoryDao(configHub);
        memberAccountDao = new MemberAccountDao(configHub);
        goodsSellDao = new GoodsSellDao(configHub);
        userInfoStore = new UserInfoStore(configHub);
        messageDao = new MessageDao(configHub);
        friendDao = new FriendDao(configHub);
        groupMemberDao = new GroupMemberDao(configHub);
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public GoodsSellDao getGoodsSellDao() {
        return goodsSellDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public SearchHistoryDao getSearchHistoryDao(){
        return searchHistoryDao;
    }

    public MemberAccountDao getMemberAccountDao() {
        return memberAccountDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public UserInfoStore getUserInfoStore() {
        return userInfoStore;
    }
}
