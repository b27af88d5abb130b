/*
 * Carries freight data under data: freight_type, a double postage, freight_full and freight_desc,
 * with no behaviour.
 */
package com.telvavan.ugou.model;

public class GoodsExpressData extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int freight_type;
        public double postage;
        public int freight_full;
        public String freight_desc;
    }
}
