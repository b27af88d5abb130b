/*
 * Holds the visual settings for one layout area: background colour and image as strings,
 * heightScale and the top and bottom margins as doubles, an int layoutStyle code, a float
 * lineDataNum and a public float dataHeightScale. All values are stored as given, with no range
 * checks.
 */
package com.telvavan.ugou.model;

public class LayoutStyle extends BaseModel {
    private String backgroundColor;
    private String backgroundImage;
    private double heightScale;
    private double marginBottom;
    private double marginTop;
    /**
     * This int shares its name with the class. getLayoutStyle() on a LayoutStyle returns this
     * code, while LayoutAreas.getLayoutStyle() returns the whole LayoutStyle object.
     */
    private int layoutStyle;
    private float lineDataNum;
    public float dataHeightScale;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public double getHeightScale() {
        return heightScale;
    }

    public int getLayoutStyle() {
        return layoutStyle;
    }

    public float getLineDataNum() {
        return lineDataNum;
    }

    public double getMarginBottom() {
        return marginBottom;
    }

    public double getMarginTop() {
        return marginTop;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setHeightScale(double heightScale) {
        this.heightScale = heightScale;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public void setLineDataNum(float lineDataNum) {
        this.lineDataNum = lineDataNum;
    }

    public void setMarginBottom(double marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginTop(double marginTop) {
        this.marginTop = marginTop;
    }

    @Override
    public String toString() {
        // Prints only the background and margin fields plus heightScale. layoutStyle, lineDataNum
        // and dataHeightScale are left out.
        return "LayoutStyle{" +
                "backgroundColor='" + backgroundColor + '\'' +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", heightScale=" + heightScale +
                ", marginBottom=" + marginBottom +
                ", marginTop=" + marginTop +
                '}';
    }
}
