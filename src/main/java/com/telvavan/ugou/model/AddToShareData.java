/*
 * Wraps a share count two levels deep, reached as data.goodsDetails.shareNum through public fields
 * with no accessors.
 */
package com.telvavan.ugou.model;

public class AddToShareData extends BaseModel{

    public DataBean data;

    public static class DataBean {

        public GoodsDetailsBean goodsDetails;

        public static class GoodsDetailsBean {
            public int shareNum;
        }
    }
}
