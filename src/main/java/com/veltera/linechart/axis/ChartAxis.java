/*
 * Maps chart points to pixel coordinates: x advances by a fixed step per index, and y is offset
 * from top by the value times a scale derived from the rectangle height and the value range.
 */
package com.veltera.linechart.axis;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ChartAxis {
    private final int pointCount;
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;
    private final float valueMin;
    private final float valueRange;
    public float stepX;
    public float scaleY;

    private float originX;
    private float originY;

    public ChartAxis(float left, float top, float right, float bottom,
                     int pointCount, float valueMin, float valueRange) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.pointCount = pointCount;
        this.valueRange = valueRange;
        this.valueMin = valueMin;
        // Splits the width into pointCount + 1 steps, e.g. left 0, right 500 and 4 points give
        // stepX 100.
        stepX = (right - left) / (pointCount + 1);
        // A zero range would divide by zero, so the scale falls back to 1.
        if (valueRange == 0) {
            scaleY = 1.0f;
        } else {
            // Negative when top is above bottom on screen: top 0, bottom 200, range 50 give -4, so
            // value 50 maps to y 200.
            scaleY = (top - bottom) / valueRange;
        }
        originX = stepX;
        originY = top;
    }

    public float[] getOrigin() {
        return new float[]{originX, originY};
    }

    public float[] getPixelPoint(int index, float value) {
        // x counts from 0, not from left: index 2 with stepX 100 lands at 300.
        return new float[]{ index * stepX + getOrigin()[0], getOrigin()[1] - value * scaleY};
    }

    public void draw(Canvas canvas, Paint paint) {
        // Draws one horizontal line at top, from x 0 to right.
        canvas.drawLine(0, top, right, top, paint);
    }
}
