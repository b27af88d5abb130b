/*
 * Holds a list of ClassDatas sub-categories behind a getter and setter. Unlike most models here,
 * it does not extend BaseModel.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class RowSubCategory {

    public List<ClassDatas> getSubGoodsClasses() {
        return subGoodsClasses;
    }

    public void setSubGoodsClasses(List<ClassDatas> subGoodsClasses) {
        this.subGoodsClasses = subGoodsClasses;
    }

    private List<ClassDatas> subGoodsClasses;
}
