/*
 * Ring chart of amounts in which each positive slice gets a two-segment leader line in its own
 * colour, a dot and an amount label. setData takes equal-length values, names and colours, totals
 * the values and invalidates. onDraw runs drawPie, which first fills sweepAngles and labelAngles
 * for every slice and then draws arcs and labels, since drawLabel reads the next slice's entries.
 * A label's placement depends on the quadrant of its angle and, for narrow upper-right slices, on
 * lastLabelAngle left by the previous label. onSizeChanged sets the center, radius and arc bounds
 * that drawing relies on.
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
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 带引导线的饼状图
 */

public class LinePieView extends View {

    private int centerX;
    private int centerY;
    /**
     * Double total of all values, negatives included; drawPie divides by it to get each slice's
     * share.
     */
    private double sum;

    private Rect sumBounds = new Rect();
    private Rect labelBounds = new Rect();
    private Random random = new Random();

    private float radius;
    private float centerTextSize = 80;
    private float labelTextSize = 40;
    private float strokeWidth = UiUtils.dp2px(20);

    private int centerTextColor = Color.BLACK;
    private int labelColor = Color.BLACK;

    private Paint centerTextPaint;
    private Paint linePaint;
    private Paint arcPaint;
    private Paint labelPaint;

    private double[] values;
    private int[] colors;
    private String[] names;

    private RectF arcBounds;

    private static final int labelOffset = UiUtils.dp2px(15);//线的偏移量
    /**
     * Static, so every LinePieView shares it, and each drawLabel call overwrites it for its own
     * text.
     */
    private static int labelWidth = UiUtils.dp2px(32);//线上的label宽度
    /**
     * Both lists are rebuilt on every drawPie and stay index-aligned with values, including
     * non-positive entries.
     */
    List<Float> sweepAngles = new ArrayList<>();//每个扇形的弧度
    List<Float> labelAngles = new ArrayList<>();//每个扇形label的弧度(每个绘制图形的中间角度)
    /**
     * Not reset between draws, so after skipped slices it can hold an angle from an earlier slice
     * or from the previous draw.
     */
    float lastLabelAngle = -1;//上一个label的弧度

    /**
     * Code-only constructor: keeps the field defaults for text sizes, stroke width and colours.
     */
    public LinePieView(Context context) {
        super(context);
        init();
    }

    public LinePieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PieView);
        centerTextSize = typedArray.getDimension(R.styleable.PieView_pieCenterTextSize, centerTextSize);
        labelTextSize = typedArray.getDimension(R.styleable.PieView_pieLabelTextSize, labelTextSize);
        strokeWidth = typedArray.getDimension(R.styleable.PieView_pieStrokeWidth, strokeWidth);
        centerTextColor = typedArray.getColor(R.styleable.PieView_pieCenterTextColor, centerTextColor);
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
     * Starts at the ring's outer edge at labelAngle and draws a diagonal of labelOffset on each
     * axis. It then draws a horizontal run of labelWidth, a dot at the run's end and the amount
     * with its baseline 10 px above the run. labelWidth is the amount text width plus 15 dp, but
     * at least 32 dp; names[pos] only sets the text height in labelBounds.
     */
    private void drawLabel(Canvas canvas, float labelAngle, int pos, double percent, float start) {
        float xLoc = polarToXY(labelAngle)[0];
        float yLoc = polarToXY(labelAngle)[1];
        float xLineMid = 0, yLineMid = 0, xTextLine1 = 0, xTextLine2 = 0, xLineEnd = 0, yLineEnd = 0, yTextLine1 = 0, yTextLine2 = 0;

        linePaint.getTextBounds(names[pos], 0, names[pos].length(), labelBounds);
        String x = "￥" + CommonUtils.formatPrice(values[pos]) + " ";
        float width = linePaint.measureText(x) + UiUtils.dp2px(15);
        if (width > UiUtils.dp2px(32)) {
            labelWidth = (int) width;
        } else {
            labelWidth = UiUtils.dp2px(32);
        }
        // labelAngle is in polarToXY's frame (0 at the top, clockwise), and drawPie keeps it above
        // 90 and below 450 for a positive sweep. This range is the lower right, so the line runs
        // down and to the right.
        if (labelAngle > 90 && labelAngle < 180) {
            xLineMid = xLoc + labelOffset;
            yLineEnd = yLoc + labelOffset;
            xLineEnd = xLineMid + labelWidth;
            xTextLine2 = xLineMid + 20;
            yTextLine2 = yLineEnd + labelBounds.height() + 5;
            yTextLine1 = yLineEnd - 10;
            xTextLine1 = xLineMid + 20;
            yLineMid = yLineEnd;
        } else if (labelAngle == 180) {
            xLoc = centerX;
            yLoc = centerY + radius + strokeWidth / 2;
            xLineMid = xLoc + labelOffset;
            yLineEnd = yLoc + labelOffset;
            xLineEnd = xLineMid + labelWidth;
            xTextLine2 = xLineMid + 20;
            yTextLine2 = yLineEnd + labelBounds.height() + 5;
            yTextLine1 = yLineEnd - 10;
            xTextLine1 = xLineMid + 20;
            yLineMid = yLineEnd;
        } else if (labelAngle > 180 && labelAngle < 270) {
            xLineMid = xLoc - labelOffset;
            yLineEnd = yLoc + labelOffset;
            xLineEnd = xLineMid - labelWidth;
            xTextLine1 = xLineMid - labelWidth + 20;
            xTextLine2 = xLineMid - labelWidth + 20;
            yTextLine2 = yLineEnd + labelBounds.height() + 5;
            yTextLine1 = yLineEnd - 10;
            yLineMid = yLineEnd;
        } else if (labelAngle == 270) {
            xLoc = centerX - radius - strokeWidth / 2;
            yLoc = centerY;
            xLineMid = xLoc - labelOffset;
            yLineEnd = yLoc + labelOffset;
            xLineEnd = xLineMid - labelWidth;
            xTextLine1 = xLineMid - labelWidth + 20;
            xTextLine2 = xLineMid - labelWidth + 20;
            yTextLine2 = yLineEnd + labelBounds.height() + 5;
            yTextLine1 = yLineEnd - 10;
            yLineMid = yLineEnd;
        } else if (labelAngle > 270 && labelAngle < 360) {
            xLineMid = xLoc - labelOffset;
            yLineEnd = yLoc - labelOffset;
            xLineEnd = xLineMid - labelWidth;
            xTextLine1 = xLineMid - labelWidth + 20;
            xTextLine2 = xLineMid - labelWidth + 20;
            yTextLine2 = yLineEnd + labelBounds.height() + 5;
            yTextLine1 = yLineEnd - 10;
            yLineMid = yLineEnd;
        } else if (labelAngle == 360) {
            xLoc = centerX;
            yLoc = centerY - radius - strokeWidth / 2;
            xLineMid = xLoc - labelOffset;
            yLineEnd = yLoc - labelOffset;
            xLineEnd = xLineMid - labelWidth;
            xTextLine1 = xLineMid - labelWidth + 20;
            xTextLine2 = xLineMid - labelWidth + 20;
            yTextLine2 = yLineEnd + labelBounds.height() + 5;
            yTextLine1 = yLineEnd - 10;
            yLineMid = yLineEnd;
        } else if (labelAngle > 360) {
            if (pos > 0 && pos < 5) {//消除上下重叠，变成一三二四象限分布
                // A slice under 10 degrees that follows another upper-right label is placed
                // differently. If the next slice is also narrow and upper right, the diagonal is
                // dropped and a flat run starts at the anchor; otherwise the diagonal falls to the
                // right.
                if (lastLabelAngle > 360 && sweepAngles.get(pos) < 10) {
                    // The size check keeps pos + 1 inside both lists.
                    if (pos < sweepAngles.size() - 1 && labelAngles.get(pos + 1) > 360 && sweepAngles.get(pos + 1) < 10) {
                        xLineMid = xLoc;
                        yLineMid = yLoc;
                        xLineEnd = labelWidth + xLoc + labelOffset;
                        yLineEnd = yLoc;
                        xTextLine1 = labelOffset + (20 + xLoc);
                        xTextLine2 = 20 + xLoc;
                        yTextLine2 = yLoc + labelBounds.height() + 5;
                        yTextLine1 = yLoc - 10;
                    } else {
                        xLineMid = xLoc + labelOffset;
                        yLineEnd = yLoc + labelOffset;
                        xLineEnd = xLineMid + labelWidth;
                        xTextLine2 = xLineMid + 20;
                        yTextLine2 = yLineEnd + labelBounds.height() + 5;
                        yTextLine1 = yLineEnd - 10;
                        xTextLine1 = xLineMid + 20;
                        yLineMid = yLineEnd;
                    }
                } else {
                    xLineMid = xLoc + labelOffset;
                    yLineEnd = yLoc - labelOffset;
                    xLineEnd = xLineMid + labelWidth;
                    xTextLine2 = xLineMid + 20;
                    yTextLine2 = yLineEnd + labelBounds.height() + 5;
                    yTextLine1 = yLineEnd - 10;
                    xTextLine1 = xLineMid + 20;
                    yLineMid = yLineEnd;
                }
            } else {
                xLineMid = xLoc + labelOffset;
                yLineEnd = yLoc - labelOffset;
                xLineEnd = xLineMid + labelWidth;
                xTextLine2 = xLineMid + 20;
                yTextLine2 = yLineEnd + labelBounds.height() + 5;
                yTextLine1 = yLineEnd - 10;
                xTextLine1 = xLineMid + 20;
                yLineMid = yLineEnd;
            }
        }
        // Line and dot take the slice colour, while the text uses labelPaint's grey.
        linePaint.setColor(colors[pos]);
        canvas.drawLine(xLoc, yLoc, xLineMid, yLineMid, linePaint);
        canvas.drawLine(xLineMid, yLineMid, xLineEnd, yLineEnd, linePaint);
        canvas.drawCircle(xLineEnd, yLineEnd, UiUtils.dp2px(3), linePaint);
        canvas.drawText("￥" + CommonUtils.formatPrice(values[pos]) + " ", xTextLine1, yTextLine1, labelPaint);
    }

    /**
     * Uses radius plus half the stroke because the arc stroke is centered on radius, so the point
     * lies on the outer edge. Example: radius 200 and stroke 60 put angle 90 at (centerX + 230,
     * centerY).
     */
    private float[] polarToXY(float angle) {
        float x = (float) (Math.sin(Math.toRadians(angle))
                * (radius + strokeWidth / 2));
        float y = (float) (Math.cos(Math.toRadians(angle))
                * (radius + strokeWidth / 2));

        float centerX = x + this.centerX;
        float centerY = this.centerY - y;
        return new float[]{centerX, centerY};
    }

    /**
     * Works in two passes: the first computes every sweep and label angle so drawLabel can look at
     * the next slice, and the second draws only slices with positive values.
     */
    private void drawPie(Canvas canvas) {
        if (values == null || values.length == 0) {
            return;
        }

        sweepAngles.clear();
        labelAngles.clear();
        int start = 0;
        for (int i = 0; i < values.length; i++) {
            // true when a later slice still has a positive value
            boolean mayDraw = false;
            for (int j = i + 1; j < values.length; j++) {
                if (values[j] > 0) {
                    mayDraw = true;
                    break;
                } else {
                    mayDraw = false;
                }
            }
            // Example: values {50, 30, 20} give sweeps 180, 108 and 72 (the rest). The label
            // angles are 180, 324 and 414, which land at the bottom, upper left and upper right.
            double percent = values[i] / sum;
            float sweep;
            // The last slice that can still draw takes the rest up to 360 so the ring closes; if
            // nothing is left but its value is positive, it still gets 1 degree.
            if (!mayDraw) {
                sweep = 360 - start;
                if (sweep == 0 && values[i] > 0) {
                    sweep = 1;
                }

            } else {
                sweep = (float) percent * 360;
                // Positive shares under one degree are raised to 1 so the slice stays visible.
                if (sweep < 1 && sweep > 0) {
                    sweep = 1;
                }
            }
            sweepAngles.add(sweep);
            // start is truncated to whole degrees while sweeps stay fractional, so each next arc
            // begins up to one degree before the previous one ends.
            start = (int) (start + sweep);
            float labelAngle;
            // A non-positive sweep gets a placeholder angle of 0 so the list stays aligned with
            // values.
            if (sweep <= 0) {
                labelAngle = 0;
                labelAngles.add(labelAngle);
            } else {
                labelAngle = start + 90 - sweep / 2;
                labelAngles.add(labelAngle);
            }
        }
        int drawStart = 0;
        for (int i = 0; i < sweepAngles.size(); i++) {
            // Skipped slices do not move drawStart; it advances only by the stored sweeps of drawn
            // slices, truncated like start.
            if (values[i] <= 0) continue;
            drawSector(canvas, drawStart, sweepAngles.get(i), colors[i]);
            drawStart = (int) (drawStart + sweepAngles.get(i));
            drawLabel(canvas, labelAngles.get(i), i, values[i] / sum, drawStart);
            // Remembered for the next label's overlap check.
            lastLabelAngle = labelAngles.get(i);
        }
    }

    private void init() {
        arcPaint = new Paint();
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);

        centerTextPaint = new Paint();
        centerTextPaint.setTextSize(centerTextSize);
        centerTextPaint.setAntiAlias(true);
        centerTextPaint.setColor(centerTextColor);

        // linePaint also measures the label text, so its text size matches labelPaint's.
        linePaint = new Paint();
        linePaint.setStrokeWidth(2);
        linePaint.setTextSize(labelTextSize);
        linePaint.setAntiAlias(true);
        linePaint.setColor(labelColor);

        labelPaint = new Paint();
        labelPaint.setStrokeWidth(2);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.parseColor("#666666"));
    }

    /**
     * Needs three non-null, non-empty arrays of equal length; otherwise the call is ignored and
     * the previous data kept. Arrays are kept by reference, and the total's text is measured into
     * sumBounds with centerTextPaint.
     */
    public void setData(double[] values, String[] names, int[] colors) {
        if (values == null || values.length == 0 || names == null || names.length == 0 || colors == null || colors.length == 0 || values.length != names.length || values.length != colors.length) {
            return;
        }

        this.values = values;
        this.names = names;
        this.colors = colors;
        sum = 0D;
        for (int i = 0; i < this.values.length; i++) {
            sum += values[i];
        }

        centerTextPaint.getTextBounds(sum + "", 0, (sum + "").length(), sumBounds);
        invalidate();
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

}
