/*
 * Declares access to the stored user profile: setters and getters for single fields, reading or
 * replacing the whole UserInformationData record, and clearing it.
 */
package com.telvavan.ugou.config.repository;

import com.telvavan.ugou.model.UserInformation;

/**
 * 用户信息
 */

public interface UserInfoRepository {

    void setNickName(String nickName);

    void setMobile(String mobile);

    void setIconUrl(String icon);

    void setLevelStr(String levelStr);

    UserInformation.UserInformationData getUserInformation();

    void setAgentRememberInfo(String name,String id);

    void setAgentLevel(int agentLevel);

    void setHonourRankLevel(int honourRankLevel);

    int getAgentLevel();

    int getHonourRankLevel();

    String getIconUrl();

    String getMobile();

    void clear();

    void saveUserInformation(UserInformation.UserInformationData data);
}
