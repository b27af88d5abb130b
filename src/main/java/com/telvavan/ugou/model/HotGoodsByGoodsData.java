/*
 * Carries a list of goods entries under data.goodsDatas. Each entry has an id, cover image, price,
 * ubean, sales, stock and status in public fields. All three levels extend BaseModel, and the
 * nested classes are static, so each one can be built on its own.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class HotGoodsByGoodsData extends BaseModel {

    public DataBean data;

    public static class DataBean extends BaseModel{

        public List<GoodsDatasBean> goodsDatas;

        public static class GoodsDatasBean extends BaseModel{
            public int braid;
            public String coverpic;
            public String createtime;
            public int godsid;
            public float grade;
            public String name;
            public double price;
            public int sales;
            public String salestag;
            public int status;
            public long stock;
            public double ubean;
        }
    }
}
