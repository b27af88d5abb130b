package com.telvavan.ugou.model;

import java.util.List;

/**
 * Holds a list of ClassDatas entries; the getter returns the stored list itself, which stays null
 * until set.
 */
public class GoodsCategoryData extends BaseModel {

    private List<ClassDatas> classDatas;

    public List<ClassDatas> getClassDatas() {
        return classDatas;
    }

    public void setClassDatas(List<ClassDatas> classDatas) {
        this.classDatas = classDatas;
    }
}
