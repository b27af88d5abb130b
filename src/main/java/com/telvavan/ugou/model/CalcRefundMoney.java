package com.telvavan.ugou.model;

public class CalcRefundMoney extends BaseModel {


    /**
     * errcode : S0
     * authorizeType : 0
     * data : {"goodsCount":1,"odid":4403,"returnMoney":3964.23,"afterType":1}
     */

    public Data data;

    /**
     * returnMoney is a double in yuan, for example 3964.23. Format it for display rather than
     * printing the raw double.
     */
    public static class Data {
        /**
         * goodsCount : 1
         * odid : 4403
         * returnMoney : 3964.23
         * afterType : 1
         */

        //可退商品数量
        public int goodsCount;

        //订单商品编号
        public int odid;

        //预计退款（单位：元）
        public double returnMoney;

        public int afterType;
    }
}
