/*
 * Holds a list of Street entries behind a getter and setter.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class StreetData extends BaseModel{
    private List<Street> streetDatas;

    public List<Street> getStreetDatas() {
        return streetDatas;
    }

    public void setStreetDatas(List<Street> streetDatas) {
        this.streetDatas = streetDatas;
    }

    @Override
    public String toString() {
        // The list's own toString calls Street.toString for each entry, giving text such as
        // StreetData{streetDatas=[Street{...}]}.
        return "StreetData{" +
                "streetDatas=" + streetDatas +
                '}';
    }
}
