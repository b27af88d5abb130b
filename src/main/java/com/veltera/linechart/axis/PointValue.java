/*
 * Holds one chart point as a float y value and a string x label, both fixed at construction;
 * toString prints both.
 */
package com.veltera.linechart.axis;

public class PointValue {
    private float yValue;
    private String xValue;

    public PointValue(float yValue, String xValue){
        this.yValue = yValue;
        this.xValue = xValue;
    }

    public String getXValue() {
        return xValue;
    }

    public float getYValue() {
        return yValue;
    }

    @Override
    public String toString() {
        return "PointValue{" +
                "yValue=" + yValue +
                ", xValue=" + xValue +
                '}';
    }
}
