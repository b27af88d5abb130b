/*
 * Response model for a single red-packet detail. The data object carries the packet's own fields,
 * paging fields with a list of receivers, and one separate receiver entry. All of these are public
 * fields with no logic.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class BonusDetailData extends BaseModel {

    public DataBean data; //数据

    public static class DataBean {

        public int bsendid;   //红包id
        public int mebid;
        public String head;   //红包头像的url
        public String nickname;    //昵称

        public String descript; //备注

        public String elapsed; //耗时，格式 12秒

        //状态(0待测试，1待审核，2待发送，3发送中，4发送完毕, 5发送失败)
        public int status;
        public int type; //1红包  2福利红包  3派务红包

        public String createtime;
        public boolean overdue; //是否过期
        public boolean finished; //是否领取完 true已抢完，false未抢完
        public String total;
        public int rcvcount;
        public int count;
        public String endtime;
        /**
         * 只有我给别人发的红包才有此字段
         */
        public boolean sendFromMe; //true我发给别人的红包 ,false 不是

        /**
         * 对应get/a/bonus/my/receiver接口，接口b/bonus会返回该字段
         */
        public ReceiverBean receiver;

        /**
         * 对应get/a/bonus/my/receiver这个接口所需的参数
         */
        public int pageNumber;
        /**
         * The sample values here are consistent with totalPage being totalRow divided by pageSize,
         * rounded up: 96 rows at 10 per page gives 10 pages.
         */
        public int totalPage;//10
        public int pageSize;//10
        public int totalRow;//96

        public List<ListBean> list;

        public int accounttype;

        public String balance;

        /**
         * ReceiverBean and ListBean declare the same eight fields but are separate types, so a
         * field added to one is not present on the other.
         */
        public static class ReceiverBean {
            public int brcvid;
            public String nickname;
            public String head;
            public double money;
            public boolean best;
            public int mebid;
            public String createtime;      //入账时间
            public String rcvtime;

        }

        public static class ListBean {

            public int brcvid;
            public int mebid;
            public String nickname;
            public String head;
            public double money;
            public boolean best;
            public String createtime;
            public String rcvtime;
        }
    }
}
