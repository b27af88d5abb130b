package com.telvavan.ugou.model;

import java.util.List;

/**
 * Holds a search result with facets. data joins the facet groups, a page of goods and a list of
 * goods classes. Each SearchFacetFields names a field and lists its FacetFieldDatas values, each
 * with a count.
 */
public class SearchUseFacetBean extends BaseModel {
    public String apiCacheValue;
    public Data data;

    public static class Data {
        public List<SearchFacetFields> searchFacetFields;
        public CategoryGoodsDetailsPage page;
        public List<ClassDatas> goodsClasses;

        /**
         * SearchFacetFields and FacetFieldDatas each extend BaseModel, unlike the enclosing Data
         * class.
         */
        public static class SearchFacetFields extends BaseModel{
            public List<FacetFieldDatas> facetFieldDatas;
            public String field;
            public String fieldName;

            public static class FacetFieldDatas extends BaseModel {
                public String fieldValueName;
                public String fieldValue;
                public String sortLetters;//帅选品牌  用于索引
                public String field;//          代表排序
                public String fieldName;// 代表排序类型
                /**
                 * isSelected is a public field that starts false, so a selection state can be
                 * stored on each value itself.
                 */
                public int count;
                public boolean isSelected;  //帅选品类 用于存放 品类字段
            }
        }
    }

}
