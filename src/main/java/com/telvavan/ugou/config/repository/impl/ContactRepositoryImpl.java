/*
 * Implements ContactRepository on top of FriendDao alone: friend lists, group lists, user lookups
 * and nickname changes all go to that one DAO from the shared DaoProvider. The class adds no logic
 * of its own.
 */
package com.telvavan.ugou.config.repository.impl;

import com.telvavan.ugou.config.database.DaoProvider;
import com.telvavan.ugou.config.repository.ContactRepository;
import com.telvavan.ugou.config.repository.DataRepository;
import com.telvavan.ugou.model.FriendInfo;
import com.telvavan.ugou.model.GroupInfo;

import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * 通信服务
 */

public class ContactRepositoryImpl implements ContactRepository {

    private DataRepository dataRepository;
    private DaoProvider daoProvider;

    public ContactRepositoryImpl(DataRepository dataRepository){
        this.dataRepository = dataRepository;
        daoProvider = dataRepository.getDaoProvider();
    }

    @Override
    public UserInfo findUserInfo(String userId) {
        // Builds no UserInfo itself; the object, and whatever comes back for an unknown id, is
        // decided by FriendDao.getUserInfo.
        return daoProvider.getFriendDao().getUserInfo(userId);
    }

    @Override
    public void saveFriends(List<FriendInfo> friends) {
        daoProvider.getFriendDao().saveFriends(friends);
    }

    @Override
    public void saveGroups(List<GroupInfo> groups) {
        // Groups are stored through FriendDao as well, not through GroupMemberDao.
        daoProvider.getFriendDao().saveGroups(groups);
    }

    @Override
    public boolean isFriend(String userId) {
        // Maps to isFirstLevelFriend, so what counts as a friend is decided by that FriendDao
        // check.
        return daoProvider.getFriendDao().isFirstLevelFriend(userId);
    }

    @Override
    public List<FriendInfo> getFriends() {
        return daoProvider.getFriendDao().getAllFriends();
    }

    @Override
    public void updateUserInfo(String userId, String nickName) {
        daoProvider.getFriendDao().updateNickName(userId,nickName);
    }
}
