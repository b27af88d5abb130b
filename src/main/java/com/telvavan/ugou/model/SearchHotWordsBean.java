/*
 * Wraps the hot word answer: the outer bean holds a SearchHotWordsData whose list of word strings
 * stays null until set, so callers check both levels before iterating.
 */
package com.telvavan.ugou.model;

import java.util.List;

/**
 * Response of the search hot words call.
 */
public class SearchHotWordsBean extends BaseModel {
    private SearchHotWordsData data;

    public SearchHotWordsData getData() {
        return data;
    }

    public void setData(SearchHotWordsData data) {
        this.data = data;
    }

    public static class SearchHotWordsData {
        private List<String> words;

        public List<String> getWords() {
            return words;
        }

        public void setWords(List<String> words) {
            this.words = words;
        }
    }
}
