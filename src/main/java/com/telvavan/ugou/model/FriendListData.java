/*
 * Holds one page of friend entries as public fields: DataBean wraps a PageBean with paging
 * counters and a list of ListBean entries. Within this file DataBean and PageBean name these
 * nested classes, which hide the top-level types of the same names in this package.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class FriendListData extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public PageBean page;

        public static class PageBean {

            public int pageNumber;
            public int pageSize;
            public int totalPage;
            public int totalRow;
            public boolean firstPage;
            public boolean lastPage;

            public List<ListBean> list;

            public static class ListBean {
                public int hourRank;
                public String hourRankName;
                public int mebid;
                public int memberLevel;
                public String memberLevelName;
                /**
                 * The income fields mix types: monthIncome, weekIncome and uBean are float, while
                 * totalIncome, rebateIncome and consume are double.
                 */
                public float monthIncome;
                public String phoneNum;
                public double totalIncome;
                public float uBean;
                public String userName;
                public String userPic;
                public float weekIncome;

                public double rebateIncome;
                public double consume;

                /**
                 * isOpen and isChecked read false until set and are plain public fields.
                 */
                public boolean isOpen;
                public boolean isChecked;

                @Override
                public String toString() {
                    // Lists every field except rebateIncome and consume, which do not appear in
                    // the output.
                    return "ListBean{" +
                            "hourRank=" + hourRank +
                            ", hourRankName='" + hourRankName + '\'' +
                            ", mebid=" + mebid +
                            ", memberLevel=" + memberLevel +
                            ", memberLevelName='" + memberLevelName + '\'' +
                            ", monthIncome=" + monthIncome +
                            ", phoneNum='" + phoneNum + '\'' +
                            ", totalIncome=" + totalIncome +
                            ", uBean=" + uBean +
                            ", userName='" + userName + '\'' +
                            ", userPic='" + userPic + '\'' +
                            ", weekIncome=" + weekIncome +
                            ", isOpen=" + isOpen +
                            ", isChecked=" + isChecked +
                            '}';
                }
            }
        }
    }
}
