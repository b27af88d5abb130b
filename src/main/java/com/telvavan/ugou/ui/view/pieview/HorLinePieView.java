/*
 * Ring chart of integer values in which each positive slice gets a horizontal grey leader line and
 * its percentage. setData stores the values, totals them and picks a random colour per slice
 * before invalidating. onDraw then runs drawPie, which turns running totals into whole-degree arcs
 * and puts each label at its slice's middle angle. onSizeChanged sets the center, radius and arc
 * bounds that drawing relies on.
 */
package com.telvavan.ugou.ui.view.pieview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telvavan.ugou.R;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * 带横向引导线的饼状图
 */

public class HorLinePieView extends View {

    private int centerX;
    private int centerY;
    private int sum;

    private Rect labelBounds = new Rect();
    private Random random = new Random();

    private float radius;
    private float labelTextSize = 40;
    private float strokeWidth = 50;

    private int labelColor = Color.BLACK;
    private int lineColor = Color.GRAY;

    private Paint linePaint;
    private Paint labelPaint;
    private Paint arcPaint;

    private int[] values;
    private int[] colors;

    private RectF arcBounds;

    public HorLinePieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorLinePieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PieView);
        labelTextSize = typedArray.getDimension(R.styleable.PieView_pieLabelTextSize, labelTextSize);
        strokeWidth = typedArray.getDimension(R.styleable.PieView_pieStrokeWidth, strokeWidth);
        labelColor = typedArray.getColor(R.styleable.PieView_pieLabelColor, labelColor);
        typedArray.recycle();
        init();
    }

    /**
     * Half a degree of overlap at the start hides seams between neighbouring arcs.
     */
    private void drawSector(Canvas canvas, float start, float sweep, int color) {
        arcPaint.setColor(color);
        canvas.drawArc(arcBounds, start - 0.5f, sweep + 0.5f, false, arcPaint);
    }

    /**
     * midAngle uses polarToXY's frame, with 0 at the top, running clockwise. The line starts on
     * the ring's center line at that angle and runs 180 px sideways, with the text 10 px past its
     * end.
     */
    private void drawLabel(Canvas canvas, float midAngle, int pos, float percent) {
        float xLoc = polarToXY(midAngle)[0];
        float yLoc = polarToXY(midAngle)[1];
        float xLine = 0, yLine = 0, xText = 0, yText = 0;
        String x = new DecimalFormat("0.0").format(percent * 100) + "%";
        labelPaint.getTextBounds(x, 0, x.length(), labelBounds);

        // For any positive sweep, drawPie yields a midAngle above 90 and below 450. So (90,180]
        // and above 360 are the right half of the ring and the line goes right, while (180,360] is
        // the left half and the text ends at the line's end.
        if ((midAngle > 90 && midAngle <= 180) || midAngle > 360) {
            xLine = xLoc + 180;
            yLine = yLoc;
            xText = xLine + 10;
            yText = yLoc + labelBounds.height() / 2;
        } else if (midAngle > 180 && midAngle <= 360) {
            xLine = xLoc - 180;
            yLine = yLoc;
            xText = xLine - 10 - labelBounds.width();
            yText = yLoc + labelBounds.height() / 2;
        }
        canvas.drawLine(xLoc, yLoc, xLine, yLine, linePaint);
        canvas.drawText(x, xText, yText, labelPaint);
    }

    /**
     * Channels are chosen independently, so two slices may get similar colours.
     */
    private int randomColor() {
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);
        return Color.rgb(r, g, b);
    }

    private float[] polarToXY(float angle) {
        float x = (float) (Math.sin(Math.toRadians(angle))
                * radius);
        float y = (float) (Math.cos(Math.toRadians(angle))
                * radius);

        float centerX = x + this.centerX;
        float centerY = this.centerY - y;
        return new float[]{centerX, centerY};
    }

    /**
     * Example: values {1, 2, 4} with sum 7. The first sweep is ceil(51.4) = 52, the second
     * ceil(154.3) - 52 = 103, and the last takes 360 - 155 = 205.
     */
    private void drawPie(Canvas canvas) {
        if (values == null || values.length == 0) {
            return;
        }

        int start = 0;
        int acc = 0;
        for (int i = 0; i < values.length; i++) {
            float percent = (float) values[i] / sum;
            acc += values[i];
            float sweep;
            // The last slice takes the rest up to 360, so the ring always closes.
            if (i == values.length - 1) {
                sweep = 360 - start;
            } else {
                // Rounding the running angle rather than each slice keeps error from piling up. A
                // zero value leaves the running angle unchanged, gets a zero sweep and is not
                // labelled.
                sweep = (float) Math.ceil(360.0 * acc / sum) - start;
            }
            drawSector(canvas, start, sweep, colors[i]);
            // Both sweep forms are whole numbers, so the int cast drops nothing.
            start = (int) (start + sweep);
            if (values[i] > 0) {
                // Adding 90 converts from drawArc's frame (0 at three o'clock) to polarToXY's
                // frame (0 at the top); start minus half the sweep is the slice's middle. Example:
                // a first slice of 52 degrees gives 52 + 90 - 26 = 116.
                drawLabel(canvas, start + 90 - sweep / 2, i, percent);
            }
        }
    }

    private void init() {
        arcPaint = new Paint();
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setStrokeWidth(3);
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);

        labelPaint = new Paint();
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(labelColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPie(canvas);
    }

    //onMeasure传入的两个参数对应了布局 xml 文件中的 match_parent ,fill_parent 这样一些类似的属性
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A side in AT_MOST mode becomes 800 px; otherwise super.onMeasure's size stands.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        //MeasureSpec 是包含了组件具体的尺寸和布局模式
//        UNSPECIFIED 父不限制子的大小,大多是系统内部用
//        EXACTLY 给子一个明确的值,即match_parent
//        AT_MOST 子无法超过父的最大尺寸，即wrap_content
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //wrap_content 时生效
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(800, 800);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(800, height);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, 800);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        // Radius is a quarter of the shorter side, by integer division, so 800 by 800 gives 200.
        radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 4;
        arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }


    /**
     * Null or empty input is ignored and the previous data kept. The array is kept by reference,
     * colours are re-rolled on every call, and the view then redraws.
     */
    public void setData(int[] values) {
        if (values == null || values.length == 0) {
            return;
        }
        this.values = values;
        this.colors = new int[values.length];

        sum = 0;
        for (int i = 0; i < this.values.length; i++) {
            sum += values[i];
            this.colors[i] = randomColor();
        }

        invalidate();
    }
}
