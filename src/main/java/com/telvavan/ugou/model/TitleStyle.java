/*
 * Holds two text colors, one for the characters and one for the subtitle, behind getters and
 * setters.
 */
package com.telvavan.ugou.model;

public class TitleStyle extends BaseModel {
    /**
     * charColor : C57B17
     * subTitleColor : 000000
     */

    private String charColor;
    /**
     * Both colors are plain strings; nothing here parses or validates them.
     */
    private String subTitleColor;

    public String getCharColor() {
        return charColor;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public void setCharColor(String charColor) {
        this.charColor = charColor;
    }

    public void setSubTitleColor(String subTitleColor) {
        this.subTitleColor = subTitleColor;
    }
}
