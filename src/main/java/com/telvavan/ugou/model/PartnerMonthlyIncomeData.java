package com.telvavan.ugou.model;

import java.util.List;

public class PartnerMonthlyIncomeData extends BaseModel {



    /**
     "data":
     {"totalRow": 1, //总记录数
         "totalPage": 1, //总页数
         "pageSize": 20, //每页几条
         "pageNumber": 1, //第几页

         "monthlyList":就是需要的数据
     [{"month":"2016-11", //月份
         "amount":89 //金额

     }]}
     */
    public DataBean data;

    public static class DataBean {
        public int totalRow;
        public int totalPage;
        public int pageSize;
        public int pageNumber;
        public List<MonthlyListBean> monthlyList;

        /**
         * month is a "yyyy-MM" string such as "2016-11". amount is a float, for example 89.
         */
        public static class MonthlyListBean {
            public String month;
            public float amount;
        }
    }
}
