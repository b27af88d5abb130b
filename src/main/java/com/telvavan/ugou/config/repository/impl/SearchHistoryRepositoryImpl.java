/*
 * Implements SearchHistoryRepository by delegating each call to SearchHistoryDao from the shared
 * DaoProvider. The repository holds no keyword list of its own, so each read returns what the DAO
 * loads.
 */
package com.telvavan.ugou.config.repository.impl;

import com.telvavan.ugou.config.database.DaoProvider;
import com.telvavan.ugou.config.repository.DataRepository;
import com.telvavan.ugou.config.repository.SearchHistoryRepository;

import java.util.List;

/**
 * 搜索历史存储
 */

public class SearchHistoryRepositoryImpl implements SearchHistoryRepository {

    private DataRepository dataRepository;
    private DaoProvider daoProvider;

    public SearchHistoryRepositoryImpl(DataRepository dataRepository){
        this.dataRepository = dataRepository;
        daoProvider = dataRepository.getDaoProvider();
    }

    @Override
    public void addSearchHistory(String keyword) {
        daoProvider.getSearchHistoryDao().saveKeyword(keyword);
    }

    @Override
    public void clear() {
        daoProvider.getSearchHistoryDao().clear();
    }

    @Override
    public List<String> removeKeywordAndGetHistory(String keyword) {
        // Removal and reading happen in one DAO call, so the caller gets the history after the
        // keyword is gone without a separate getSearchHistory call.
        return daoProvider.getSearchHistoryDao().removeKeywordAndGetHistory(keyword);
    }

    @Override
    public List<String> getSearchHistory() {
        return daoProvider.getSearchHistoryDao().getHistory();
    }
}
