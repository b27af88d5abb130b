/*
 * Declares contact storage: saving friend and group lists, looking up a user by id as a
 * messaging-library UserInfo, checking friendship, listing friends and changing a stored nickname.
 */
package com.telvavan.ugou.config.repository;

import com.telvavan.ugou.model.FriendInfo;
import com.telvavan.ugou.model.GroupInfo;

import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * 通信录提供
 */

public interface ContactRepository {

    UserInfo findUserInfo(String userId);

    void saveFriends(List<FriendInfo> friends);

    void saveGroups(List<GroupInfo> groups);

    boolean isFriend(String userId);

    List<FriendInfo> getFriends();

    void updateUserInfo(String userId,String nickName);
}
