/*
 * Wraps an AllCityInfoData as data next to BaseModel's errcode, with no other state.
 */
package com.telvavan.ugou.model;

public class AllCityInfoBean extends BaseModel {

    private AllCityInfoData data;

    public AllCityInfoData getData() {
        return data;
    }

    public void setData(AllCityInfoData data) {
        this.data = data;
    }

}
