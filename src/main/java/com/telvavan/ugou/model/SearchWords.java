/*
 * Holds search words as a list of SearchWold entries. Each entry has a words string, a showWords
 * display string and a list of related AboutWords with the same two fields. The nesting stops
 * there, because AboutWords has no list of its own.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class SearchWords extends BaseModel {
    public String apiCacheValue;
    public WordsData data;

    public static class WordsData {
        public List<SearchWold> goodsSearchWordsList;

        public static class SearchWold {
            public String words;
            public String showWords;
            public List<AboutWords> aboutWords;

            public static class AboutWords {
                public String words;
                public String showWords;
            }
        }
    }
}
