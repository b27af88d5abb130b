/*
 * Nests a paged list of group purchases three levels deep: data holds groups, and groups carries
 * the paging counters and a list of Group entries with price, freight, status, supplier and
 * product fields. Every member is a public field that callers read and write directly.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class GroupShoppingListBean extends BaseModel{
    public Data data;

    /**
     * Data, Groups and Group are inner (non-static) classes, so creating one in code needs an
     * enclosing instance, as in bean.new Data().
     */
    public class Data{
        public Groups groups;

        public class Groups{
            /**
             * totalPage, totalRow, pageNumber and the firstPage and lastPage flags are stored as
             * given. Nothing here keeps them consistent with the size of list.
             */
            public int totalPage;
            public int totalRow;
            public int pageNumber;
            public boolean firstPage;
            public boolean lastPage;
            public int pageSize;
            public List<Group> list;

            public class Group{
                public String startTime;
                public String desc;
                public int joinCount;
                public int groupId;
                public double freight;
                public double groupPrice;
                public String imgUrl;
                public String endTime;
                public long odid;
                public long gslid;
                public int status;
                public String orderStatus;
                public String statusStr;
                public String gsnum;
                public int groupSize;
                public int count;
                public double total;
                public int godsid;
                public double groupUbean;
                public String supplierName;
                public String supplierPic;
                public String godsName;
                public String propertiesStr;
            }
        }
    }

}
