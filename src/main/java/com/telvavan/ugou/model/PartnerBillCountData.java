package com.telvavan.ugou.model;

public class PartnerBillCountData extends BaseModel {

    /**
     *"data": {
     "level": 0, //级别
     "levelName":"普通会员", //级别名词
     "levelDesc":"", //级别描述
     "ubean": 22.2, //U豆
     "ub": 0, //UB
     "nickname": "",//会员昵称
     "head": "",//会员头像
     "honourRankLevel":0,//荣誉等级 0没有 1铜 2银 3金
     "honourRankLevelString":"" //荣誉等级字符串
     "recentlyMonthIncome" 近一月收入
     "recentlyMonthAmount":  近一月金额（佣金+等级提成+优享提成）
     "recentlyMonthConsume":近一月消费
     "recentlyWeekAmount":近一周提成（佣金+等级提成+优享提成）
     *}
     */

    public DataBean data;

    public static class DataBean {
        public int level;
        public String levelName;
        public String levelDesc;
        public double ubean;
        public double ub;
        public String nickname;//会员昵称
        public String head;
        /**
         * 0 means none, 1 bronze, 2 silver, 3 gold. honourRankLevelString carries the display
         * text.
         */
        public  int honourRankLevel;//荣誉等级
        public String honourRankLevelString; //荣誉等级字符串


        public double recentlyMonthIncome;   //近一月收入
        public double recentlyMonthAmount; //近一月提成
        public double recentlyMonthConsume; //近一月消费

        public double recentlyWeekAmount; //近一周提成

        /**
         * totalIncome and totalConsume are absent from the sample, so they stay 0.0 when not sent.
         */
        public double totalIncome;
        public double totalConsume;
    }
}
