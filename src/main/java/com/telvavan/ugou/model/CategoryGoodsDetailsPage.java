package com.telvavan.ugou.model;

import java.util.List;

/**
 * One page of goods in a category, search, coupon or promotion goods list.
 */
public class CategoryGoodsDetailsPage {
    private List<GoodsDatas> list;
    private int pageNumber;
    private int totalPage;
    private int totalRow;

    public List<GoodsDatas> getList() {
        return list;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }
}
