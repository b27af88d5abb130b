package com.telvavan.ugou.model;

import java.util.List;

/**
 * A province with its cities.
 */
public class ProvinceDatas extends BaseModel {
    private int id;
    private String name;
    private List<CityDatas> cityDatas;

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

    public List<CityDatas> getCityDatas() {
        return cityDatas;
    }

    public void setCityDatas(List<CityDatas> cityDatas) {
        this.cityDatas = cityDatas;
    }
}
