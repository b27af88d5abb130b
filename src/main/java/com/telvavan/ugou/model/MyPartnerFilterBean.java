/*
 * Holds partner level filter options: data carries a list of LevelView entries, each with a
 * description, an int level value and a count, plus an isSelected flag that no sample key
 * supplies. Nothing here keeps the counts consistent with one another.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class MyPartnerFilterBean extends BaseModel {

    /**
     * data : {"levelDesc":"我的合伙人","levelViews":[{"levelDesc":"全部","levelValue":-1,"count":11},{"levelDesc":"普通会员","levelValue":1,"count":0},{"levelDesc":"政协常委","levelValue":2,"count":0},{"levelDesc":"政协委员","levelValue":3,"count":0},{"levelDesc":"政协区委","levelValue":4,"count":2},{"levelDesc":"政协市委","levelValue":5,"count":1},{"levelDesc":"政协省委","levelValue":6,"count":2}]}
     * objtype :
     * errMsg :
     * failtype :
     * apiCacheValue :
     */



    public Data data;
    public String apiCacheValue;

    public static class Data extends BaseModel{
        /**
         * levelDesc : 我的合伙人
         * levelViews : [{"levelDesc":"全部","levelValue":-1,"count":11},{"levelDesc":"普通会员","levelValue":1,"count":0},{"levelDesc":"政协常委","levelValue":2,"count":0},{"levelDesc":"政协委员","levelValue":3,"count":0},{"levelDesc":"政协区委","levelValue":4,"count":2},{"levelDesc":"政协市委","levelValue":5,"count":1},{"levelDesc":"政协省委","levelValue":6,"count":2}]
         */

        public List<LevelView> levelViews;

        public static class LevelView extends BaseModel{
            /**
             * levelDesc : 全部
             * levelValue : -1
             * count : 11
             */

            public String levelDesc;
            /**
             * The sample uses -1 for the entry covering every level, and that entry's count of 11
             * exceeds the sum of the others (0+0+0+2+1+2 = 5), so summing the rest does not
             * reproduce it.
             */
            public int levelValue;
            public int count;
            /**
             * Not in the sample payload; starts false on each new instance until assigned.
             */
            public boolean isSelected;
        }
    }
}
