/*
 * Models a page made of layout areas plus a paged goods list, built entirely from public fields in
 * nested static classes with no accessors or logic. Layout areas hold display entries, and the
 * goods list wraps a Page with counters and the goods themselves.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class PreferentialBean extends BaseModel {
    /**
     * A public string kept beside data; this class only stores it.
     */
    public String apiCacheValue;

    public Data data;

    public static class Data{
        public List<LayoutAreas> layoutAreas;
        public GoodsListData goodsListData;

        public static class LayoutAreas{
            public int showMore;
            public String name;
            /**
             * viewType and the objType of each entry are plain ints that this class does not
             * interpret.
             */
            public int viewType;
            public List<LayoutDatas> layoutDatas;

            public static class LayoutDatas{
                public int objId;
                public int objType;
                public String imgUrl;
                public String objUrl;
                public String title;
            }
        }

        public static class GoodsListData{
            public Page page;

            /**
             * The page counters and the firstPage and lastPage flags are separate fields; nothing
             * here derives one from the others.
             */
            public static class Page{
                public int pageSize;
                public int totalPage;
                public boolean lastPage;
                public List<ListGoods> list;
                public int pageNumber;
                public boolean firstPage;
                public int totalRow;

                public static class ListGoods{

                    public String coverpic; /*商品图片*/
                    public String gsnum; /*商品编号*/
                    public String name; /*商品名称*/
                    public double price; /*商品价格*/
                    public double ubean; /*商品优惠额度*/
                    public String salesimage;  /*图片或PNG*/
                    public String salestag;  /*文字标签*/
                    public int godsid; /*商品id*/
                    public int stock; /*0没有库存  1有库存*/
                    public int status; /*商品状态  1上架  2下架*/
                }
            }
        }

    }

}
