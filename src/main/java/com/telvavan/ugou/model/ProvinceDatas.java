/*
 * Holds a province with its list of CityDatas and turns that tree into the flat name lists the
 * area picker takes: the province name, the city names, and each city's district names. Each list
 * index follows the city order in cityDatas, so the first entry of getDisNameList belongs to the
 * first city.
 */
package com.telvavan.ugou.model;

import java.util.ArrayList;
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

    /**
     * The text the area picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    /**
     * The names of the province's cities, in order.
     */
    public List<String> getCityNameList() {
        List<String> names = new ArrayList<>();
        // A null city list yields an empty list, never null.
        if (cityDatas != null) {
            for (CityDatas city : cityDatas) {
                names.add(city.getName());
            }
        }
        return names;
    }

    /**
     * For each city, the names of its districts.
     */
    public List<List<String>> getDisNameList() {
        List<List<String>> names = new ArrayList<>();
        if (cityDatas != null) {
            for (CityDatas city : cityDatas) {
                List<String> districts = new ArrayList<>();
                // A city without districts still adds an empty list, keeping indexes aligned with
                // getCityNameList; cities A and B, with A empty, give [[], B's districts].
                if (city.getCityDatas() != null) {
                    for (CountyDatas county : city.getCityDatas()) {
                        districts.add(county.getName());
                    }
                }
                names.add(districts);
            }
        }
        return names;
    }
}
