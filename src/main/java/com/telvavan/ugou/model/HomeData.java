/*
 * Holds a list of LayoutAreas, and toString prints that list through each LayoutAreas.toString.
 */
package com.telvavan.ugou.model;

import java.util.List;

public class HomeData extends BaseModel {
    private List<LayoutAreas> layoutAreas;

    public List<LayoutAreas> getLayoutAreas() {
        return layoutAreas;
    }

    public void setLayoutAreas(List<LayoutAreas> layoutAreas) {
        this.layoutAreas = layoutAreas;
    }

    @Override
    public String toString() {
        return "HomeData{" +
                "layoutAreas=" + layoutAreas +
                '}';
    }
}
