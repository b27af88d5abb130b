/*
 * Wraps a nested CountDataBean holding two int totals. Both read 0 when they are absent.
 */
package com.telvavan.ugou.model;

public class ScoreCountData extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public CountDataBean countData;

        public static class CountDataBean {
            public int totalCount;
            public int totalScore;
        }
    }
}
