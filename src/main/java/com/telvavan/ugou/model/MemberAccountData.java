/*
 * Models a member account summary as nested public fields: the top level carries a data object and
 * an apiCacheValue string, and data groups income figures by period, account amounts, a coupon
 * count and relationship counts into three static nested types plus two scalars. No method derives
 * or checks any value, so whatever fills these fields is kept as it is and callers read them
 * directly. The field names mirror the keys in the sample JSON of the doc comments.
 */
package com.telvavan.ugou.model;

public class MemberAccountData extends BaseModel {

    /**
     * data : {"dateIncomeCount":{"monthIncomeCount":0,"weekIncomeCount":0,"yesterdayIncomeCount":0.15},"dayIncomeMax":0.89,"memberAccountData":{"wallet":0,"ub":5956.395,"voucher":0,"bonus":0,"comsion":35.415,"agentIncome":0,"rebateIncome":1.2,"reAgentIncome":0,"totalIncome":36.835,"totalAmount":5993.225,"freezeIncome":1.2,"allExpend":38.29,"score":39,"totalAgentIncome":33.16,"agentPaymentForGoods":91746.33},"couponCount":59,"memberRelationCount":{"friendCount1":0,"friendCount2":0,"friendCount3":0,"bigAgent":0,"middleAgent":0,"littleAgent":0,"agentLevel":1}}
     * apiCacheValue :
     */

    public String apiCacheValue;
    /**
     * Stays null until assigned, so callers must check it before reaching any nested group.
     */
    public DataBean data;

    public static class DataBean {
        /**
         * dateIncomeCount : {"monthIncomeCount":0,"weekIncomeCount":0,"yesterdayIncomeCount":0.15}
         * dayIncomeMax : 0.89
         * memberAccountData : {"wallet":0,"ub":5956.395,"voucher":0,"bonus":0,"comsion":35.415,"agentIncome":0,"rebateIncome":1.2,"reAgentIncome":0,"totalIncome":36.835,"totalAmount":5993.225,"freezeIncome":1.2,"allExpend":38.29,"score":39,"totalAgentIncome":33.16,"agentPaymentForGoods":91746.33}
         * couponCount : 59
         * memberRelationCount : {"friendCount1":0,"friendCount2":0,"friendCount3":0,"bigAgent":0,"middleAgent":0,"littleAgent":0,"agentLevel":1}
         */

        public DateIncomeCountBean dateIncomeCount;
        /**
         * A primitive double reads 0.0 when never set, so an absent value and a real zero look the
         * same to callers.
         */
        public double dayIncomeMax;
        /**
         * A reference, unlike the primitive fields beside it, so it is null when not assigned and
         * needs a check before its amounts are read.
         */
        public MemberAccountDataBean memberAccountData;
        public int couponCount;
        public MemberRelationCountBean memberRelationCount;

        /**
         * Period income totals; each double defaults to 0.0, which matches the zeros the sample
         * shows for month and week.
         */
        public static class DateIncomeCountBean {
            /**
             * monthIncomeCount : 0
             * weekIncomeCount : 0
             * yesterdayIncomeCount : 0.15
             */

            public double monthIncomeCount;
            public double weekIncomeCount;
            public double yesterdayIncomeCount;
        }

        /**
         * Every amount here is a double except score, and no code relates one amount to another,
         * so any totals are read exactly as they were stored.
         */
        public static class MemberAccountDataBean {
            /**
             * wallet : 0.0
             * ub : 5956.395
             * voucher : 0.0
             * bonus : 0.0
             * comsion : 35.415
             * agentIncome : 0.0
             * rebateIncome : 1.2
             * reAgentIncome : 0.0
             * totalIncome : 36.835
             * totalAmount : 5993.225
             * freezeIncome : 1.2
             * allExpend : 38.29
             * score : 39
             * totalAgentIncome : 33.16
             * agentPaymentForGoods : 91746.33
             */

            public double mebid;
            public double wallet;
            public double ub;
            public double voucher;
            public double bonus;
            public double comsion;
            public double agentIncome;
            public double rebateIncome;
            public double reAgentIncome;
            public double totalIncome;
            public double totalAmount;
            public double freezeIncome;//冻结金额
            public double allExpend;
            /**
             * Declared int, unlike the other amounts in this group, so it holds whole numbers
             * only, as in the sample's 39.
             */
            public int score;
            public double totalAgentIncome;
            public double agentPaymentForGoods;
        }

        /**
         * Relationship figures held as ints; in the sample every count is 0 while agentLevel is 1.
         */
        public static class MemberRelationCountBean {
            /**
             * friendCount1 : 0
             * friendCount2 : 0
             * friendCount3 : 0
             * bigAgent : 0
             * middleAgent : 0
             * littleAgent : 0
             * agentLevel : 1
             */

            public int friendCount1;
            public int friendCount2;
            public int friendCount3;
            public int bigAgent;
            public int middleAgent;
            public int littleAgent;
            /**
             * An unset agentLevel reads 0, a value the sample never gives here, while a 0 in the
             * counts beside it is also a real sample value.
             */
            public int agentLevel;
        }
    }
}
