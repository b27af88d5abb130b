package com.telvavan.ugou.model;

import java.util.List;

/**
 * Response of the member's daily income over a week.
 */
public class MemberDayIncomeWeekCount extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<Integer> counts;

        public List<Integer> getCounts() {
            return counts;
        }

        public void setCounts(List<Integer> counts) {
            this.counts = counts;
        }
    }
}
