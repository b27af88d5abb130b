/*
 * Carries a list of GoodsDetailV2.Goodsdetail2 entries under data, reusing the full detail model
 * for each one.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class GoodsSetMealInfo extends BaseModel {
    public String apiCacheValue;
    public Data data;

    public static class Data {
        public List<GoodsDetailV2.Goodsdetail2> goodsDetailsDataView;
    }
}
