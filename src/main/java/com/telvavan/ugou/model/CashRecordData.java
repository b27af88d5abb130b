/*
 * Response model for a page of cash-out records, nested as data, then page, then ListBean entries;
 * all fields are public and there is no logic.
 */
package com.telvavan.ugou.model;

import java.util.List;

/**
 * 提现记录
 */
public class CashRecordData extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public PageBean page;

        public static class PageBean {

            //当前页
            public int pageNumber;

            //总页数
            public int totalPage;

            //分页大小，默认10
            public int pageSize;

            //提现记录
            public List<ListBean> list;

            public boolean firstPage;

            public boolean lastPage;



            //总记录数
            public int totalRow;

            /**
             * Amounts are Strings, while status comes both as an int code and as display text in
             * statusStr. crcdid, crodno, rejectReason and the three amount fields appear under the
             * same names on CashRecordDetailsData.DataBean.
             */
            public static class ListBean {

                public int status;

                public String money;

                public int type;

                public String createtime;

                public int crcdid;

                public String crodno;

                public String rejectReason;

                public String taxAmount;

                public String afterTaxAmount;

                public String statusStr;

                public String ctrid;
            }
        }
    }
}
