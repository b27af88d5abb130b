/*
 * Declares adding, removing, clearing and listing the keywords of past searches.
 */
package com.telvavan.ugou.config.repository;

import java.util.List;

/**
 * 搜索历史
 */

public interface SearchHistoryRepository {

    void addSearchHistory(String keyword);

    void clear();

    List<String> removeKeywordAndGetHistory(String keyword);

    List<String> getSearchHistory();
}
