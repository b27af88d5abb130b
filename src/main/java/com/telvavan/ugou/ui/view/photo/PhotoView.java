/*
 * Shows a picture through one image matrix built from two parts. baseMatrix fits and centres the
 * drawable in the view, and zoomMatrix holds the user's zoom and pan on top of it. Every gesture
 * edits zoomMatrix and then calls apply, which composes base then zoom into drawMatrix. apply also
 * corrects the translation so the picture stays centred or edge-to-edge, and installs the result.
 * A new drawable or a new view size resets the fit through fitBase.
 */
package com.telvavan.ugou.ui.view.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A zoomable picture: it starts fitted to the view, two fingers zoom it (1x to 4x), a double tap
 * toggles 2x, and a zoomed picture can be dragged. At 1x it leaves horizontal swipes to the pager.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is called directly so the matrix scale type is set on ImageView itself, which the
        // image matrix needs in order to take effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Clamps the step so the total zoom stays within 1..4. At scale 3 a factor of 1.5
                // is cut to 4/3, giving exactly 4; at scale 1 any factor below 1 becomes 1.
                factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, factor));
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin treats a scale a hair above 1 from float rounding as unzoomed.
                // Zoomed, a double tap returns to the fitted state; otherwise it doubles around
                // the tap point.
                if (getScale() > 1.01f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are finger travel reversed, hence the minus signs. apply then
                // clamps the pan, so at 1x it is undone at once.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // The X scale of zoomMatrix alone is the zoom relative to the fitted picture. This is
        // valid because only uniform scales and translations are ever applied.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // The parent is allowed to intercept only at 1x with a single finger, so a horizontal
            // swipe on an unzoomed picture can reach an enclosing pager.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        }
        // Consumes every event so both detectors see whole gestures.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor can call this before this class's field initialisers run, when
        // zoomMatrix is still null. fitBase is safe then because the width is still 0.
        if (zoomMatrix != null) {
            zoomMatrix.reset();
        }
        fitBase();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Refits whenever the view is laid out, so a size change re-centres the picture.
        fitBase();
        return changed;
    }

    /** Fits the picture into the view, centred (the 1x state). */
    private void fitBase() {
        Drawable drawable = getDrawable();
        // No fit without a drawable, before the first layout, or for drawables with no intrinsic
        // size such as a plain colour (which reports -1).
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /** Keeps a zoomed picture covering the view where it can, then draws it. */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            // A picture narrower than the view is centred. A wider one is shifted only to close a
            // gap: with width 1000 and a mapped rect from 100 to 2100, min(0, -100) = -100 and
            // 1000 - 2100 = -1100, so dx is -100 and the left edge lands at 0.
            float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                    : Math.max(Math.min(0, -rect.left), getWidth() - rect.right);
            float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                    : Math.max(Math.min(0, -rect.top), getHeight() - rect.bottom);
            // The correction goes into zoomMatrix too, so the next gesture starts from the
            // corrected position rather than the pre-clamp one.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
