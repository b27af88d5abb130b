/*
 * Wraps a week of daily income: the outer bean holds a DataBean with a list of CountsBean entries,
 * each pairing a date string with a double amount. apiCacheValue is a public field outside the
 * getter and setter pattern.
 */
package com.telvavan.ugou.model;

import java.util.List;

/**
 * Response of the member's daily income over a week.
 */
public class MemberDayIncomeWeekCount extends BaseModel {
    private DataBean data;
    public String apiCacheValue;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; the list keeps whatever order the setter was given, and nothing here
         * sorts it by date.
         */
        private List<CountsBean> counts;

        public List<CountsBean> getCounts() {
            return counts;
        }

        public void setCounts(List<CountsBean> counts) {
            this.counts = counts;
        }

        public static class CountsBean {
            private double amount;
            private String date;

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
