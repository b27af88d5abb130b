/*
 * Holds one page of friend records: data.page carries the paging counters and a list of ListBean
 * entries. Each entry keeps raw times (createTime, echoTime) next to the text fields createTimeStr
 * and echoTimeStr. It also keeps a numeric friendStatus next to friendStatusStr, so an update must
 * set both forms to keep them in step.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class IMFriendListData extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public PageBean page;

        public static class PageBean {
            public int totalPage;
            public int totalRow;
            public int pageNumber;
            public boolean firstPage;
            public boolean lastPage;
            public int pageSize;
            public List<ListBean> list;

            public static class ListBean {
                public String createTime;
                public String echoTime;
                public String desc;
                public String friendHead;
                public String echoTimeStr;
                public String friendNickName;
                public String createTimeStr;
                public String friendStatusStr;
                public int afrrid;
                public int friendMebid;
                public int friendStatus;
            }
        }
    }
}
