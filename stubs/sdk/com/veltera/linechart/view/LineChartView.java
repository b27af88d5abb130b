// Stand-in for the missing LineChartView of the renamed vendor chart library (com.veltera.linechart):
// draws the points as a line over a baseline, with each point's x label under it and the marker
// view over the last point, labelled with its value. It lays the points out with the library's
// ChartAxis.
package com.veltera.linechart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.veltera.linechart.axis.ChartAxis;
import com.veltera.linechart.axis.PointValue;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends View {

    private final List<PointValue> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MarkerView markerView;

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarkView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public void setData(List<PointValue> points) {
        data.clear();
        data.addAll(points);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) return;
        float min = data.get(0).getYValue();
        float max = min;
        for (PointValue p : data) {
            min = Math.min(min, p.getYValue());
            max = Math.max(max, p.getYValue());
        }
        float pad = paint.getTextSize() * 3;
        float baseline = getHeight() - pad;
        // The axis's top is its origin line: passing the baseline there makes larger values go up.
        ChartAxis axis = new ChartAxis(0, baseline, getWidth(), pad, data.size(), min, max - min);
        axis.draw(canvas, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        float[] last = null;
        for (int i = 0; i < data.size(); i++) {
            float[] point = axis.getPixelPoint(i, data.get(i).getYValue() - min);
            if (last != null) canvas.drawLine(last[0], last[1], point[0], point[1], paint);
            canvas.drawText(data.get(i).getXValue() == null ? "" : data.get(i).getXValue(), point[0], baseline + pad / 2, paint);
            last = point;
        }
        if (markerView != null) {
            markerView.setLabel(String.valueOf(data.get(data.size() - 1).getYValue()));
            markerView.setShowDownShape(true);
            markerView.relayout();
            markerView.draw(canvas, last[0] - markerView.getMeasuredWidth() / 2f, last[1] - markerView.getMeasuredHeight());
        }
    }
}
