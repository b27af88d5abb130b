/*
 * Implements MemberRepository by handing the member list to GroupMemberDao on save and returning
 * that DAO's list on read, both through the shared DaoProvider.
 */
package com.telvavan.ugou.config.repository.impl;

import com.telvavan.ugou.config.database.DaoProvider;
import com.telvavan.ugou.config.repository.DataRepository;
import com.telvavan.ugou.config.repository.MemberRepository;
import com.telvavan.ugou.model.MemberDatas;

import java.util.List;

/**
 * 成员存储
 */

public class MemberRepositoryImpl implements MemberRepository {

    private DataRepository dataRepository;
    private DaoProvider daoProvider;

    public MemberRepositoryImpl(DataRepository dataRepository){
        this.dataRepository = dataRepository;
        daoProvider = dataRepository.getDaoProvider();
    }

    @Override
    public void saveMembers(List<MemberDatas> members) {
        // Group members go to GroupMemberDao, while the group list itself is saved by
        // ContactRepositoryImpl through FriendDao.
        daoProvider.getGroupMemberDao().saveMembers(members);
    }

    @Override
    public List<MemberDatas> getMembers() {
        return daoProvider.getGroupMemberDao().getMembers();
    }
}
