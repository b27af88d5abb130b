/*
 * Holds one page of a member's score history as public fields. data pairs a long honourScore with
 * a PageBean of paging counters and ListBean entries, each with a time, creator, remark, score and
 * type.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class ScoreDetailByMemberData extends BaseModel {
    public String apiCacheValue;
    public DataBean data;

    public static class DataBean {
        /**
         * honourScore is a long, while each entry's score is an int, so the running total has a
         * wider range than any single entry.
         */
        public long honourScore;
        public PageBean page;

        public static class PageBean {
            public boolean firstPage;
            public boolean lastPage;
            public int pageNumber;
            public int pageSize;
            public int totalPage;
            public int totalRow;
            public List<ListBean> list;

            public static class ListBean {
                public String createTime;
                public String creator;
                /**
                 * mebid is declared as a double here, unlike the int member ids in other models,
                 * so compare it with care.
                 */
                public double mebid;
                public String remark;
                public int score;
                public int type;
            }
        }
    }
}
