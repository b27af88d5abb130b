package com.telvavan.ugou.model;

public class CartNumData extends BaseModel {


    /**
     * errcode : S0
     * authorizeType : 0
     * data : {"cartNum":2}
     */

    public DataBean data;

    /**
     * cartNum stays 0 if never set, the same value as an empty cart.
     */
    public static class DataBean {
        /**
         * cartNum : 2
         */

        //购物车数量
        public int cartNum;
    }
}
