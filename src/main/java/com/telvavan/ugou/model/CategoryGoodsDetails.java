/*
 * Holder for the page of category goods, carried as the data of CategoryGoodsDetailsBean; plain
 * accessors, no logic.
 */
package com.telvavan.ugou.model;

public class CategoryGoodsDetails {
    private CategoryGoodsDetailsPage page;

    public CategoryGoodsDetailsPage getPage() {
        return page;
    }

    public void setPage(CategoryGoodsDetailsPage page) {
        this.page = page;
    }
}
