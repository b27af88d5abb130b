/*
 * Holds one page of goods search results as nested public classes: Data wraps a Page, which
 * carries paging counters and a list of ListData entries.
 */
package com.telvavan.ugou.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * 搜索下面的商品
 */

public class DataSearchGoodsDataBean extends BaseModel {

    public Data data;

    public static class Data {
        public Page page;

        public static class Page {
            public List<ListData> list;

            public int pageNumber;
            public int pageSize;
            public int totalPage;
            public int totalRow;
            /**
             * firstPage and lastPage are stored flags; nothing here derives them from pageNumber
             * and totalPage.
             */
            public boolean firstPage;
            public boolean lastPage;

            public static class ListData {
                public String coverpic;
                public int godsid;

                public GoodsDetailV2 goodsDetailV2;

                public int goodsType;
                public double grade;
                public int gslid;
                public String name;
                public double price;
                public int sales;
                public String salesimage;
                public String salestag;
                public int status;
                public int stock;
                /**
                 * ubean is a BigDecimal while price and grade are double.
                 */
                public BigDecimal ubean;
            }
        }
    }
}
