/*
 * Wraps a single FootprintsData in a BaseModel subclass; the page is reached through
 * getData().getPage().
 */
package com.telvavan.ugou.model;

public class Footprints extends BaseModel {

    private FootprintsData data;

    public FootprintsData getData() {
        return data;
    }

    public void setData(FootprintsData data) {
        this.data = data;
    }
}
