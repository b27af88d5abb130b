package com.telvavan.ugou.model;

public class NearExpirationCouponNum extends BaseModel{


    /**
     * data : {"num":0}
     * objtype :
     * errMsg :
     * failtype :
     * apiCacheValue :
     */

    public Data data;

    /**
     * num is 0 when the key is absent, which looks the same as a real zero.
     */
    public static class Data {
        /**
         * num : 0
         */

        public int num;
    }
}
