/*
 * Holds a list of ProvinceDatas under the name cityDatas; the getter returns the same reference
 * the setter stored.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class AllCityInfoData extends BaseModel {


    private List<ProvinceDatas> cityDatas;

    public List<ProvinceDatas> getCityDatas() {
        return cityDatas;
    }

    public void setCityDatas(List<ProvinceDatas> cityDatas) {
        this.cityDatas = cityDatas;
    }

}
