/*
 * Holds a page of entries as public fields: DataBean wraps a PageBean with paging counters and a
 * list of ListBean entries, next to a top-level apiCacheValue string.
 */
package com.telvavan.ugou.model;

import java.util.List;

/**
 * 活动专题页面
 */

public class EventPageData extends BaseModel {

    public String apiCacheValue;
    public DataBean data;

    public static class DataBean {

        public PageBean page;

        /**
         * This nested PageBean shadows com.telvavan.ugou.model.PageBean within this file.
         */
        public static class PageBean {

            public int pageNumber;
            public int pageSize;
            public int totalPage;
            public int totalRow;
            public boolean firstPage;
            public boolean lastPage;

            public List<ListBean> list;

            /**
             * Each ListBean extends BaseModel and keeps its times as strings; endTimeStr is stored
             * apart from endTime, not formatted from it.
             */
            public static class ListBean extends BaseModel {

                public int aid;
                public String desc;
                public String endTime;
                public String endTimeStr;
                public String startTime;
                public int status;
                public String title;
                public String titleImage;
                public int type;
                public String url;
            }
        }
    }
}
