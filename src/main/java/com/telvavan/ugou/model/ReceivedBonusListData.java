/*
 * Holds one page of received bonus records as plain public fields with no behavior. The outer
 * object carries data, and its DataBean combines paging counters, a summed count, a year filter
 * and the list of ListBean rows.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class ReceivedBonusListData extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;
        /**
         * The page-level count is a double, while the money fields on each row are float, so sums
         * taken from rows may not match this value exactly.
         */
        public double count;

        /**
         * The selected year and the years array are separate fields, and nothing here checks that
         * selectYears appears in years.
         */
        public int selectYears;
        public int[] years;

        public List<ListBean> list;

        /**
         * Each row holds both sender and receiver ids next to the packet's totals, limits and
         * claim counts.
         */
        public static class ListBean {
            public float balance;
            public int accounttype;
            //联系人名称
            public String nickname;
            public int brcvid;
            public int bsendid;
            public int count;
            public String createtime;
            public String descript;
            public String endtime;
            public float maxmoney;
            public float minmoney;
            public float total;
            public float money;
            public int rcvcount;
            public String rcvtime;
            public int receiverid;
            public int senderid;
            //0-发布, 1-有领取, 2-已领畢
            public int status;
            //1-拼手氣, 0-普通红包
            public int type;
            //是否已过期
            public boolean overdue;
            //是否已领取完毕
            public boolean finished;
            public String title;
        }
    }
}
