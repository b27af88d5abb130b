/*
 * Models a paged bill listing. DataBean holds paging counters, totals, a level name, agent and
 * level-update flags, bills grouped by month as MonthesBean lists of ListBean entries, and a
 * Report list. All of this is public fields with no logic.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class BillDetail extends BaseModel {

    public DataBean data;

    public String apiCacheValue;

    public static class DataBean {

        public String levelName;
        public int pageNumber;
        public int pageSize;
        public double totalAmount;
        public double totalCosume;
        public double totalIncome;
        public int totalPage;
        public int totalRow;

        public List<MonthesBean> monthes;

        public List<Report> report;

        public boolean isAgent;
        public boolean updateLevel;

        public static class MonthesBean {
            public String month;
            public double monthTotal;

            public List<ListBean> list;

            /**
             * Each entry stores amount as a float while monthTotal and totalEndBalance are
             * doubles, so arithmetic that mixes them widens the float to double.
             */
            public static class ListBean {
                public float amount;
                public String billtime;
                public String descript;
                public String odno;
                public int source;
                public double totalEndBalance;
                public int type;
                public int objid;
                public int objtype;
            }
        }

        public static class Report {
            public double amount;
            public String color;
            public int index;
            public String name;
            public int typeValue;
        }
    }
}
