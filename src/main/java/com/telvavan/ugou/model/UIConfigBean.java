/*
 * Holds UI settings: a list of navigation button configs and one head bar config, plus an
 * apiCacheValue string.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class UIConfigBean extends BaseModel {

    public String apiCacheValue;

    public Data data;

    public static class Data {
        public List<NavButtonConfigDataList> navButtonConfigDataList;
        public HeadBarConfig headBarConfig;

        /**
         * Each button carries paired normal and selected forms of its image and title color.
         */
        public static class NavButtonConfigDataList {
            public String imgUrl;
            public String selectedImgUrl;
            public String title;
            public String titleSelectedColor;
            public String titleColor;
            public int uiID;
        }

        /**
         * The head bar carries a background image, a uiColorType code and its own uiID.
         */
        public static class HeadBarConfig {
            public String backgroundImage;
            public int uiColorType;
            public int uiID;
        }
    }
}
