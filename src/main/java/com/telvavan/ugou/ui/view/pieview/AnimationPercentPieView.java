/*
 * Animated ring chart that sweeps its slices in one degree per frame and then adds labels.
 * onSizeChanged fixes the center, radius, arc bounds and an offscreen bitmap. Each onDraw copies
 * that bitmap to the screen, strokes one degree of the slice containing animAngle into it,
 * advances animAngle and invalidates, so the ring builds up over 360 frames. At 360 it writes each
 * slice's name, percentage and the total into the bitmap and asks for one last frame to show them.
 * Nothing is drawn while slices is null or empty.
 */
package com.telvavan.ugou.ui.view.pieview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telvavan.ugou.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;

public class AnimationPercentPieView extends View {

    /**
     * Current sweep angle in drawArc degrees. It starts at 0 and only grows, so the animation
     * plays once per view.
     */
    private int animAngle = 0;
    private int centerX;
    private int centerY;
    private int sum;

    private Rect sumBounds = new Rect();
    private Rect labelBounds = new Rect();
    private Random random = new Random();

    private float radius;
    private float centerTextSize = 80;
    private float labelTextSize = 30;
    private float strokeWidth = 100;

    private int centerTextColor = Color.BLACK;
    private int labelColor = Color.BLACK;

    private Paint centerTextPaint;
    private Paint labelPaint;
    private Paint arcPaint;

    private List<PieSlice> slices;
    private String[] names;

    private RectF arcBounds;

    /**
     * Offscreen target that keeps every stroke from earlier frames; onSizeChanged recreates it at
     * the view's size.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;

    public AnimationPercentPieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationPercentPieView(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * Overlapping by half a degree at the start avoids hairline gaps between neighbouring arcs.
     * Angles use Canvas.drawArc's frame, with 0 at three o'clock, running clockwise.
     */
    private void drawSector(Canvas canvas, float start, float sweep, int color) {
        arcPaint.setColor(color);
        canvas.drawArc(arcBounds, start - 0.5f, sweep + 0.5f, false, arcPaint);
    }

    /**
     * Centres the name on the ring point at midAngle and the percentage under it, both lifted 20
     * px. percent is a fraction, so 0.256 prints as 25.6%.
     */
    private void drawLabel(Canvas canvas, float midAngle, int pos,float percent) {
        float label_x = polarToXY(midAngle)[0];
        float label_y = polarToXY(midAngle)[1];
        labelPaint.getTextBounds(names[pos], 0, names[pos].length(), labelBounds);

        canvas.drawText(names[pos], label_x - labelBounds.width() / 2, label_y + labelBounds.height() / 2 - 20, labelPaint);
        String percentText = new DecimalFormat("0.0").format(percent*100)+"%";
        labelPaint.getTextBounds(percentText, 0, percentText.length(), labelBounds);
        canvas.drawText(percentText, label_x - labelBounds.width() / 2, label_y + labelBounds.height() * 2 - 20, labelPaint);
    }

    /**
     * Maps an angle to a point on the ring's center line, with 0 at the top and angles running
     * clockwise: sin gives x, and y is subtracted because screen y grows downward. Example: 90
     * gives (centerX + radius, centerY).
     */
    private float[] polarToXY(float angle) {
        float x = (float) (Math.sin(Math.toRadians(angle))
                * radius);
        float y = (float) (Math.cos(Math.toRadians(angle))
                * radius);

        float centerX = x + this.centerX;
        float centerY = this.centerY - y;
        return new float[] { centerX, centerY };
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

        labelPaint = new Paint();
        labelPaint.setStrokeWidth(2);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(labelColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(slices != null && slices.size() > 0) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
            for (int i = 0; i < slices.size(); i++) {
                PieSlice slice = slices.get(i);
                // Only the first slice whose range holds animAngle gets this frame's one-degree
                // stroke, so at a shared boundary angle the earlier slice's colour is used.
                if (animAngle >= slice.getStartAngle() && animAngle <= slice.getStartAngle() + slice.getSweepAngle()) {
                    drawSector(mCanvas, animAngle, 1, slice.getColor());
                    break;
                }
            }

            animAngle++;
            // Frames keep coming until 359. The frame at 360 draws the labels into the bitmap
            // after the bitmap was already copied, so one more invalidate is needed to show them;
            // at 361 neither branch runs and the loop ends.
            if (animAngle < 360) {
                invalidate();
            } else if (animAngle == 360) {
                for (int i = 0; i < slices.size(); i++) {
                    PieSlice slice = slices.get(i);
                    drawLabel(mCanvas, slice.getMidAngle(), i, slice.getPercent());
                    mCanvas.drawText("" + sum, centerX - sumBounds.width() / 2, centerY + sumBounds.height() / 2, centerTextPaint);
                }
                invalidate();
            }
        }
    }

    //onMeasure传入的两个参数对应了布局 xml 文件中的 match_parent ,fill_parent 这样一些类似的属性
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any side in AT_MOST mode is fixed at 800 px; with both sides EXACTLY or UNSPECIFIED, the
        // result of super.onMeasure stands.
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
        // Radius is a quarter of the shorter side, by integer division. Example: 800 by 601 gives
        // radius 150 and horizontal arc bounds from 250 to 550.
        radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 4;
        arcBounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // A fresh bitmap per size change replaces the old one, so strokes already drawn are lost
        // while animAngle keeps its value.
        mBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    /**
     * Per-slice data in drawArc degrees. percent is a fraction of the total, since drawLabel
     * multiplies it by 100.
     */
    class PieSlice {
        int color;
        float midAngle;
        float startAngle;
        float sweepAngle;
        float percent;

        int getColor() {
            return color;
        }

        float getMidAngle() {
            return midAngle;
        }

        float getStartAngle() {
            return startAngle;
        }

        float getSweepAngle() {
            return sweepAngle;
        }

        float getPercent() {
            return percent;
        }
    }
}
