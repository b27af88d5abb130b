/*
 * Describes a city by numeric id and name, with its CountyDatas entries held in a list named
 * cityDatas, all on top of BaseModel.
 */
package com.telvavan.ugou.model;

import java.util.List;

/**
 * A city with its districts.
 */
public class CityDatas extends BaseModel {
    private int id;
    private String name;
    /**
     * Null until set; nothing here creates an empty list.
     */
    private List<CountyDatas> cityDatas;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CountyDatas> getCityDatas() {
        return cityDatas;
    }

    public void setCityDatas(List<CountyDatas> cityDatas) {
        this.cityDatas = cityDatas;
    }
}
