/*
 * Wires the storage layer together. The constructor builds one DaoProvider from the ConfigHub,
 * then one implementation of each of seven repository interfaces, passing itself so each can fetch
 * the DAOs it needs. Callers obtain repositories only through the getters. All repositories share
 * the same DaoProvider and therefore the same DAO instances.
 */
package com.telvavan.ugou.config.repository;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.database.DaoProvider;
import com.telvavan.ugou.config.repository.impl.AccountRepositoryImpl;
import com.telvavan.ugou.config.repository.impl.ContactRepositoryImpl;
import com.telvavan.ugou.config.repository.impl.GoodsRepositoryImpl;
import com.telvavan.ugou.config.repository.impl.MemberRepositoryImpl;
import com.telvavan.ugou.config.repository.impl.MessageRepositoryImpl;
import com.telvavan.ugou.config.repository.impl.SearchHistoryRepositoryImpl;
import com.telvavan.ugou.config.repository.impl.UserInfoRepositoryImpl;

/**
 * 数据提供
 */

public class DataRepository {

    private ContactRepository contactRepository;
    private GoodsRepository goodsRepository;
    private MemberRepository memberRepository;
    private SearchHistoryRepository searchHistoryRepository;
    private AccountRepository accountRepository;
    private MessageRepository messageRepository;
    private UserInfoRepository userInfoRepository;
    private DaoProvider daoProvider;

    public DataRepository(ConfigHub configHub){
        // Must run before any repository is built, because each implementation's constructor calls
        // getDaoProvider() on this object and would otherwise receive null.
        daoProvider = new DaoProvider(configHub);
        // Passing this from the constructor works because the implementations read only
        // daoProvider, which is already set; the repository fields assigned on the following lines
        // are still null during these calls.
        searchHistoryRepository = new SearchHistoryRepositoryImpl(this);
        accountRepository = new AccountRepositoryImpl(this);
        goodsRepository = new GoodsRepositoryImpl(this);
        userInfoRepository = new UserInfoRepositoryImpl(this);
        messageRepository = new MessageRepositoryImpl(this);
        contactRepository = new ContactRepositoryImpl(this);
        memberRepository = new MemberRepositoryImpl(this);
    }

    public ContactRepository getContacts() {
        return contactRepository;
    }

    public GoodsRepository getGoods() {
        return goodsRepository;
    }

    public MemberRepository getMembers() {
        return memberRepository;
    }

    public SearchHistoryRepository getSearchHistory() {
        return searchHistoryRepository;
    }

    public AccountRepository getAccount() {
        return accountRepository;
    }

    public MessageRepository getMessages(){
        return messageRepository;
    }

    public UserInfoRepository getUserInfo(){
        return userInfoRepository;
    }

    public DaoProvider getDaoProvider() {
        return daoProvider;
    }
}
