/*
 * Wraps brand details under data: a brand name, description, logo and a list of image entries with
 * accid, path and creatTime, all as public fields with no behaviour.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class GoodsDetailBrand extends BaseModel {

    public GoodsDetailB data;

    public static class GoodsDetailB {
        public BrandDetailData brandDetailData;

        public static class BrandDetailData {
            public String brandName;
            public String brandDesc;
            public String brandLogo;
            public List<BrandImgDatas> brandImgDatas;

            public static class BrandImgDatas {
                public int accid;
                public String path;
                public String creatTime;
            }
        }
    }
}
