/*
 * Wraps a StreetData payload. Its toString nests the payload's own text.
 */
package com.telvavan.ugou.model;

public class StreetBean extends BaseModel {
    private StreetData data;

    public StreetData getData() {
        return data;
    }

    public void setData(StreetData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through StreetData.toString, or prints "null" if data is unset.
        return "StreetBean{" +
                "data=" + data +
                '}';
    }
}
