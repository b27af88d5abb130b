/*
 * Declares saving and reading the list of group members kept in local storage.
 */
package com.telvavan.ugou.config.repository;

import com.telvavan.ugou.model.MemberDatas;

import java.util.List;

/**
 * 成员提供
 */

public interface MemberRepository {
    
    void saveMembers(List<MemberDatas> members);

    List<MemberDatas> getMembers();
}
