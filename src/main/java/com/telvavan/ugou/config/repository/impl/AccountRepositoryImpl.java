/*
 * Implements AccountRepository by forwarding each call to the MemberAccountDao taken from the
 * shared DaoProvider, with no caching or conversion in between.
 */
package com.telvavan.ugou.config.repository.impl;

import com.telvavan.ugou.config.database.DaoProvider;
import com.telvavan.ugou.config.repository.AccountRepository;
import com.telvavan.ugou.config.repository.DataRepository;
import com.telvavan.ugou.model.MemberAccountData;

/**
 * 会员账户信息
 */

public class AccountRepositoryImpl implements AccountRepository {

    private DataRepository dataRepository;
    private DaoProvider daoProvider;

    public AccountRepositoryImpl(DataRepository dataRepository){
        this.dataRepository = dataRepository;
        // Read once here; DataRepository already holds its DaoProvider at this point, because its
        // constructor builds the provider before any repository.
        daoProvider = dataRepository.getDaoProvider();
    }

    @Override
    public MemberAccountData getAccountData() {
        return daoProvider.getMemberAccountDao().getAccountData();
    }

    @Override
    public void saveAccountData(MemberAccountData memberAccount) {
        // Passes the record straight to the DAO; this class keeps no copy, so getAccountData
        // always goes back to the DAO.
        daoProvider.getMemberAccountDao().saveAccount(memberAccount);
    }

    @Override
    public void setBalance(double ub) {
        daoProvider.getMemberAccountDao().updateUb(ub);
    }

    @Override
    public void setFrozenAmount(double comsion) {
        daoProvider.getMemberAccountDao().updateComsion(comsion);
    }

    @Override
    public double getTotalAmount() {
        return daoProvider.getMemberAccountDao().getComsion();
    }

    @Override
    public double getFrozenAmount() {
        return daoProvider.getMemberAccountDao().getUb();
    }
}
