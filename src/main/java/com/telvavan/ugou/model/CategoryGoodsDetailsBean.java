/*
 * Response wrapper that adds a CategoryGoodsDetails payload, read as getData().getPage(), to the
 * BaseModel fields.
 */
package com.telvavan.ugou.model;

public class CategoryGoodsDetailsBean extends BaseModel {
    private CategoryGoodsDetails data;

    public CategoryGoodsDetails getData() {
        return data;
    }

    public void setData(CategoryGoodsDetails data) {
        this.data = data;
    }
}
