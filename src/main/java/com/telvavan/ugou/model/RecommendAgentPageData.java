/*
 * Holds one page of recommended agents as public fields with no behavior: data wraps a PageBean,
 * which carries paging counters and the ListBean rows, each with a member's identity and income
 * figures.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class RecommendAgentPageData extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public PageBean page;

        public static class PageBean {
            /**
             * firstPage and lastPage arrive as flags next to pageNumber and totalPage; nothing
             * here derives one from the other.
             */
            public boolean firstPage;
            public boolean lastPage;
            public int pageNumber;
            public int pageSize;
            public int totalPage;
            public int totalRow;
            public List<ListBean> list;

            public static class ListBean {
                public String iconUrl;
                public int mebid;
                public String nickName;
                public float thisAgentIncome;
                public float totalUbean;
                public float youAgentIncome;
                public float youRecommendIncome;
            }
        }
    }
}
