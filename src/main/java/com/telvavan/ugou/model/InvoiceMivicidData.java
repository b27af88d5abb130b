/*
 * Holds the invoices list under data. Each InvoicesBean carries a title, email, remark and
 * content, the numeric type and titleType codes, a mebid and its own mivcid.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class InvoiceMivicidData extends BaseModel {
    public DataBean data;

    public static class DataBean {

        public List<InvoicesBean> invoices;

        public static class InvoicesBean {

            public String title;
            public String email;
            public String remark;
            public int type;
            public int mebid;
            public String content;
            public int titleType;
            public int mivcid;
        }
    }
}
