/*
 * Holds one page of group-buy goods: data.page carries the paging counters and a list of ListData
 * entries. Each entry describes a product with its group start and end times, join count and group
 * status. The nested classes are static and don't extend BaseModel.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class HotGroupGoodsDataBean extends BaseModel{
    public Data data;

    public static class Data {
        public Page page;

        public static class Page {
            public int totalPage;
            public int totalRow;
            public int pageNumber;
            public boolean firstPage;
            public boolean lastPage;
            public int pageSize;
            public List<ListData> list;

            public static class ListData {
                public long braid;
                public String name;
                public String coverpic;
                public double price;
                public double ubean;
                public int sales;
                public int stock;
                public int status;
                public String gsnum;
                public int joincount;
                public double grade;
                public String groupEndTime;
                public String groupStartTime;
                public int groupStatus;
                public List<Long> gclsids;
                public String createtime;
                public int goodsType;
                /**
                 * godsid is a boxed Long and can be null, so unboxing it into a long throws
                 * NullPointerException. The primitive long braid above always has a value and
                 * defaults to 0.
                 */
                public Long godsid;
            }
        }
    }
}
