/*
 * Implements UserInfoRepository over UserInfoStore from the shared DaoProvider. Single-field
 * setters and getters map to the store's update and get methods. The whole profile is read with
 * getUserInformation and written with replaceUserInformation. Only getIconUrl does work of its
 * own, reading the full record and picking one field.
 */
package com.telvavan.ugou.config.repository.impl;

import com.telvavan.ugou.config.database.DaoProvider;
import com.telvavan.ugou.config.repository.DataRepository;
import com.telvavan.ugou.config.repository.UserInfoRepository;
import com.telvavan.ugou.model.UserInformation;

/**
 * 用户信息存储
 */

public class UserInfoRepositoryImpl implements UserInfoRepository {

    private DataRepository dataRepository;
    private DaoProvider daoProvider;

    public UserInfoRepositoryImpl(DataRepository dataRepository){
        this.dataRepository = dataRepository;
        daoProvider = dataRepository.getDaoProvider();
    }

    @Override
    public void setNickName(String nickName) {
        daoProvider.getUserInfoStore().updateNickName(nickName);
    }

    @Override
    public void setMobile(String mobile) {
        daoProvider.getUserInfoStore().updateMobile(mobile);
    }

    @Override
    public void setIconUrl(String icon) {
        daoProvider.getUserInfoStore().updateIconUrl(icon);
    }

    @Override
    public void setLevelStr(String levelStr) {
        daoProvider.getUserInfoStore().updateAgentLevelName(levelStr);
    }

    @Override
    public UserInformation.UserInformationData getUserInformation() {
        return daoProvider.getUserInfoStore().getUserInformation();
    }

    @Override
    public void setAgentLevel(int agentLevel) {
        daoProvider.getUserInfoStore().updateAgentLevel(agentLevel);
    }

    @Override
    public void setHonourRankLevel(int honourRankLevel) {
        daoProvider.getUserInfoStore().updateScore(honourRankLevel);
    }

    @Override
    public void setAgentRememberInfo(String name, String id) {
        daoProvider.getUserInfoStore().updateReMebid(name,id);
    }

    @Override
    public int getAgentLevel() {
        return daoProvider.getUserInfoStore().getMebid();
    }

    @Override
    public int getHonourRankLevel() {
        return daoProvider.getUserInfoStore().getHonourRankLevel();
    }

    @Override
    public String getIconUrl() {
        // Loads the whole record rather than a single field as getMobile does, so each call costs
        // a full profile read.
        UserInformation.UserInformationData data = daoProvider.getUserInfoStore().getUserInformation();
        // Returns null when getUserInformation yields null, instead of throwing a
        // NullPointerException on the field access.
        return data == null ? null : data.getIconUrl();
    }

    @Override
    public String getMobile() {
        return daoProvider.getUserInfoStore().getMobile();
    }

    @Override
    public void clear() {
        daoProvider.getUserInfoStore().clear();
    }

    @Override
    public void saveUserInformation(UserInformation.UserInformationData data) {
        // Hands over a complete record; the single-field setters above change one value without
        // building a full UserInformationData.
        daoProvider.getUserInfoStore().replaceUserInformation(data);
    }
}
