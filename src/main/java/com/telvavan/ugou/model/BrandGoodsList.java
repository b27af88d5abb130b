/*
 * Response model for a page of brand goods, nested as data, then page, then the list of
 * BrandGoods, with public fields and no logic.
 */
package com.telvavan.ugou.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * 品牌商品列表
 */
public class BrandGoodsList extends BaseModel {
    public BrandGoodses data;

    public static class BrandGoodses {
       public Page page;
        /**
         * Paging state comes both as numbers and as firstPage and lastPage flags, so the last page
         * can be detected from lastPage without comparing pageNumber to totalPage.
         */
        public static class Page {
            public int pageNumber;
            public int totalPage;
            public int pageSize;
            public int totalRow;
            public boolean firstPage;
            public boolean lastPage;
            public List<BrandGoods> list;

            public static class BrandGoods {
                public int godsid;//28,
                public int status;//1, 状态 状态(0待审核，1已上架，2商家下架，3异常下架)
                public String coverpic;//封面图
                public String name;//"达能新远能",
                public String createtime;
                public BigDecimal price;//0, 价格
                public int braid;//1,  品牌id
                public int sales;//H销量
                public String salesimage;//H销售图片

                public String salestag;//H销售标签，如新品，热销

                public BigDecimal  ubean;//H100  价格
                public int stock;//H100 库存
                public float grade;
            }
        }

    }
}
