package com.telvavan.ugou.model;

public class CheckFavoriteData extends BaseModel {

    /**
     * data : {"flag":true}
     */

    public DataBean data;

    /**
     * flag stays false if never set, the same value as not favorited.
     */
    public static class DataBean {
        /**
         * flag : true
         */

        // true 是收藏状态
        public boolean flag;
    }
}
