/*
 * Describes one page of group goods. Page carries paging counters and flags plus the list of
 * items, and each item holds ids, prices, stock, group start and end times and remaining time.
 * Data, Page and ListData are inner, not static, classes, so each instance needs an enclosing one,
 * e.g. bean.data.new Page().
 */
package com.telvavan.ugou.model;

import java.util.List;

public class GroupGoodsDataBean extends BaseModel {

    public Data data;

    public class Data {
        public Page page;

        public class Page {

            public int totalRow;
            public boolean lastPage;
            public int totalPage;
            public int pageSize;
            public int pageNumber;
            public boolean firstPage;
            public List<ListData> list;

            public class ListData {

                /**
                 * braid and godsid are long and gclsids is a List<Long>, while other models use
                 * int for these ids.
                 */
                public long braid;
                public String groupEndTime;
                public int stock;
                public int groupStatus;
                public String createtime;
                public int goodsType;
                public String gsnum;
                public double ubean;
                public int sales;
                public List<Long> gclsids;
                public double marketprice;
                public String coverpic;
                public int status;
                public int joincount;
                public long godsid;
                public double price;
                public String groupStartTime;
                public String name;
                public int grade;
                public long remainingTime;

            }
        }
    }
}
