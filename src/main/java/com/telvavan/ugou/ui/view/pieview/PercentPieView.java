/*
 * Draws a ring chart of integer values. Each value becomes a stroked arc whose sweep is its share
 * of sum, with its name and percentage written at the middle of the arc, and sum is written in the
 * centre. The constructor reads styled sizes and colors, and then init builds the paints from
 * them. onSizeChanged derives the centre, radius and arc bounds that onDraw uses, so a size must
 * be assigned before drawing. names and colors are read with the same index as values.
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

public class PercentPieView extends View {
    private Paint arcPaint;
    private Paint centerTextPaint;
    private Paint labelPaint;
    private Rect totalTextBounds = new Rect();
    private Rect labelTextBounds = new Rect();
    private int[] values;
    private String[] names;
    private Random random = new Random();
    private float centerTextSize = 80;
    private float labelTextSize = 30;
    private int centerTextColor = Color.BLACK;
    private int labelTextColor = Color.BLACK;
    private float arcWidth = 100;

    private float radius;
    private int centerX;
    private int centerY;
    private RectF arcRect;

    private int sum;
    private int[] colors;

    public PercentPieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentPieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PieView);
        centerTextSize=a.getDimension(R.styleable.PieView_pieCenterTextSize, centerTextSize);
        labelTextSize=a.getDimension(R.styleable.PieView_pieLabelTextSize, labelTextSize);
        arcWidth=a.getDimension(R.styleable.PieView_pieStrokeWidth, arcWidth);

        centerTextColor = a.getColor(R.styleable.PieView_pieCenterTextColor, centerTextColor);
        labelTextColor = a.getColor(R.styleable.PieView_pieLabelColor, labelTextColor);
        a.recycle();

        // init copies these sizes and colors into new paints, so it has to run after they are
        // read, and later changes to the fields do not reach the paints.
        init();
    }

    private void drawArc(Canvas canvas, float startAngle, float sweepAngle, int color) {
        arcPaint.setColor(color);
        // Each arc starts half a degree early and is half a degree longer, so it still ends at the
        // same angle but overlaps the previous slice instead of leaving a seam.
        canvas.drawArc(arcRect, startAngle - 0.5f, sweepAngle + 0.5f, false, arcPaint);
    }

    private void drawLabels(Canvas canvas, float angle, int i, float percent) {
        float textX = getPointOnCircle(angle)[0];
        float textY = getPointOnCircle(angle)[1];
        labelPaint.getTextBounds(names[i], 0, names[i].length(), labelTextBounds);
        // The name's baseline is half its height below the point, raised 20 pixels. The
        // percentage's baseline is two text heights below, less the same 20, so it lands under the
        // name.
        canvas.drawText(names[i], textX - labelTextBounds.width() / 2, textY + labelTextBounds.height() / 2 - 20, labelPaint);

        // percent is a fraction, so 0.25 is shown as 25.0%.
        String str=new DecimalFormat("0.0").format(percent*100)+"%";
        labelPaint.getTextBounds(str, 0, str.length(),labelTextBounds);
        canvas.drawText(str , textX - labelTextBounds.width() / 2, textY + labelTextBounds.height() * 2 - 20, labelPaint);
    }

    /**
     * Angles here start at twelve o'clock and grow clockwise. x uses sine, and y is subtracted
     * from centerY because screen y grows downward. For angle 90 the point is (centerX + radius,
     * centerY).
     */
    private float[] getPointOnCircle(float angle){
        float x = (float) (Math.sin(Math.toRadians(angle))*radius);
        float y = (float) (Math.cos(Math.toRadians(angle))*radius);
        float pointX = x + centerX;
        float pointY = centerY - y;

        return new float[]{pointX, pointY};
    }

    private void drawPie(Canvas canvas) {
        if (null!=values&&values.length!=0) {
            int startAngle=0;
            int acc=0;
            for (int i=0;i<values.length;i++){
                float percent= (float) values[i]/sum;
                acc+=values[i];
                float sweepAngle;
                if (i==values.length-1){
                    sweepAngle=360-startAngle;
                }else{
                    // The running total is rounded up, so the slices never run past 360 and the last
                    // slice absorbs the error. For values 1 and 6: 51.4 becomes 52, and the last slice
                    // gets 308 instead of 308.6.
                    sweepAngle= (float) Math.ceil(360.0*acc/sum)-startAngle;
                }
                drawArc(canvas, startAngle, sweepAngle, colors[i]);
                startAngle+=sweepAngle;
                // After the increment, startAngle is the slice's end, so subtracting half the
                // sweep gives its middle in canvas degrees, where 0 is three o'clock. Adding 90
                // converts that to the twelve o'clock origin used by getPointOnCircle. A slice
                // from 0 to 90 gives 90 + 90 - 45 = 135, which is lower right. Zero-value slices
                // get no label.
                if (values[i]>0) drawLabels(canvas, startAngle+90-sweepAngle/2f, i, percent);
            }
            canvas.drawText(sum +"",centerX-totalTextBounds.width()/2,centerY+totalTextBounds.height()/2,centerTextPaint);
        }
    }

    private void init() {
        arcPaint = new Paint();
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        centerTextPaint = new Paint();
        centerTextPaint.setTextSize(centerTextSize);
        centerTextPaint.setAntiAlias(true);
        centerTextPaint.setColor(centerTextColor);
        labelPaint = new Paint();
        labelPaint.setStrokeWidth(2);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(labelTextColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPie(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an AT_MOST dimension is replaced by 800 pixels, so AT_MOST on both sides gives 800
        // by 800. EXACTLY and UNSPECIFIED dimensions keep what super.onMeasure chose.
        int desiredWidth = 800;
        int desiredHeight = 800;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(desiredWidth, desiredHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(desiredWidth, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, desiredHeight);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        // The division is done in integers before widening to float. An 800 by 600 view gives a
        // radius of 150, and a shorter side of 803 gives 200.
        radius = Math.min(getMeasuredWidth(),getMeasuredHeight())/4;
        arcRect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }
}
