/*
 * Declares the operations on the stored member account record: reading or replacing the whole
 * record, and reading or setting two of its amounts.
 */
package com.telvavan.ugou.config.repository;

import com.telvavan.ugou.model.MemberAccountData;

/**
 * 会员账户信息提供服务
 */

public interface AccountRepository {

    MemberAccountData getAccountData();

    void saveAccountData(MemberAccountData memberAccount);

    void setBalance(double ub);

    void setFrozenAmount(double comsion);

    double getTotalAmount();

    double getFrozenAmount();
}
