package com.telvavan.ugou.model;

import java.util.List;

public class PartnerWeeklyIncomeData extends BaseModel {

    /**
     "data":
     {"totalRow": 2, //总记录数
         "totalPage": 1, //总页数
         "pageSize": 20, //每页几条
         "pageNumber": 1, //第几页
         "weeklyList" 就是需要的数据：

     [{"start":"2016-11-14", 开始时间
         "end":"2016-11-21", 结束时间
         "amount":200 金额，佣金收入+直接会员收入+间接会员收入之和
     }, {"start":"2016-11-07",
         "end":"2016-11-14",
         "amount":200
     }
     ]}
     */
    public DataBean data;

    public static class DataBean {
        public int totalRow;
        public int totalPage;
        public int pageSize;
        public int pageNumber;
        public List<WeeklyListBean> weeklyList;

        /**
         * Sample weeks run newest first and touch: 2016-11-07 to 11-14, then 11-14 to 11-21. Each
         * end date equals the next week's start.
         */
        public static class WeeklyListBean {
            public String start;
            public String end;
            public float amount;
        }
    }
}
