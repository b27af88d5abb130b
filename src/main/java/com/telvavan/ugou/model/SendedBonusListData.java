/*
 * Holds one page of bonus packets the member has sent, as public fields. The layout is the same as
 * the received list, but with a float count and rows keyed by mebid rather than sender and
 * receiver ids.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class SendedBonusListData extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;
        /**
         * count is a float here but a double in ReceivedBonusListData, so the two totals are not
         * the same type.
         */
        public float count;
        public List<ListBean> list;

        public static class ListBean {
            public float balance;
            public int accounttype;
            public int bsendid;
            public int count;
            public String createtime;
            public String descript;
            public String endtime;
            public float maxmoney;
            public float minmoney;
            public float total;
            public int mebid;
            public int rcvcount;
            /**
             * status and type are raw ints with no constants or checks in this class.
             */
            public int status;
            public int type;
            //是否已过期
            public boolean overdue;
            //是否已领取完毕
            public boolean finished;
        }
    }
}
