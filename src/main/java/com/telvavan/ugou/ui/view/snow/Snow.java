/*
 * Draws falling snowflakes over the window on a transparent surface. The constructor reads the
 * count, sizes, speeds and bitmap from XML attributes. surfaceCreated builds the flakes inside the
 * measured area and starts a background loop that moves and redraws them every 20 ms while the
 * view is visible. viewWidth and viewHeight are set in onMeasure and bound both where flakes spawn
 * and when moveFlakes wraps them. The loop runs only while its thread is the one stored in
 * drawThread, so replacing or clearing that field stops it.
 */
package com.telvavan.ugou.ui.view.snow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.telvavan.ugou.R;

import java.util.Random;

public class Snow extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder holder;
    /**
     * onMeasure replaces both sizes, and initFlakes and moveFlakes pass them to Random.nextInt as
     * bounds, so they must stay positive or spawning throws.
     */
    private int viewWidth = 200;
    private int viewHeight = 100;
    private int flakeCount = 20;
    private Flake[] particles;
    private int minFlakeSize = 50;
    private int mMaxSize = 70;
    private int horizontalSpeed = 10;
    private int verticalSpeed = 20;
    private Bitmap flakeBitmap = null;
    private boolean visible = false;
    /**
     * Volatile so the loop thread sees when the UI thread replaces or clears the reference, which
     * ends its while loop.
     */
    private volatile Thread drawThread;

    public Snow(Context context) {
        this(context, null);
    }

    public Snow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("ResourceType")
    public Snow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initHolder();
        // Together with the translucent holder format, this draws the surface above the window, so
        // the flakes overlay the content instead of being hidden behind it.
        setZOrderOnTop(true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Snow, defStyle, 0);

        int count = typedArray.getIndexCount();

        // Only attributes set in XML are visited, so unset ones keep the field defaults.
        for (int i = 0; i < count; ++i) {

            int attr = typedArray.getIndex(i);

            switch (attr) {
                case R.styleable.Snow_snowFlakeCount:
                    flakeCount = typedArray.getInteger(attr, 0);
                    break;
                case R.styleable.Snow_snowFlakeBitmap:
                    // Without this attribute, flakeBitmap is decoded from snow_flake after the loop.
                    // Both drawFlakes and the non-exact branches of onMeasure read it.
                    Integer id = typedArray.getResourceId(attr, R.drawable.snow_flake);
                    flakeBitmap = BitmapFactory.decodeResource(getResources(), id);
                    break;
                case R.styleable.Snow_snowMaxSize:
                    mMaxSize = typedArray.getInteger(attr, 70);
                    break;
                case R.styleable.Snow_snowMinSize:
                    minFlakeSize = typedArray.getInteger(attr, 50);
                    break;
                case R.styleable.Snow_snowHorizontalSpeed:
                    horizontalSpeed = typedArray.getInteger(attr, 10);
                    break;
                case R.styleable.Snow_snowVerticalSpeed:
                    verticalSpeed = typedArray.getInteger(attr, 10);
                    break;
                default:
                    break;
            }

        }
        //如果最大值比最小值还小 就相等
        if (minFlakeSize > mMaxSize) mMaxSize = minFlakeSize;
        if (flakeBitmap == null) flakeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.snow_flake);

        typedArray.recycle();
    }

    private void drawFlakes(Canvas c) {
        // One Rect and one Paint are reused for every flake. A null source rect scales the whole
        // bitmap into each flake's square.
        Rect dst = new Rect();
        Paint paint = new Paint();
        for (final Flake particle : particles) {
            dst.left = particle.getX();
            dst.top = particle.getY();
            dst.right = dst.left + particle.getWidth();
            dst.bottom = dst.top + particle.getHeight();
            c.drawBitmap(flakeBitmap, null, dst, paint);
        }
    }

    private void initHolder() {
        holder = getHolder();
        //透明
        holder.setFormat(PixelFormat.TRANSLUCENT);
        holder.addCallback(this);
    }

    private void initFlakes() {
        particles = new Flake[flakeCount];

        // One direction is drawn once for all flakes, so the whole field drifts together, either
        // left or right.
        boolean sign = new Random().nextBoolean();

        for (int i = 0; i < particles.length; i++) {
            particles[i] = new Flake();
            // Widths fall in min up to max-1. With min 50 and max 70 that is 50..69. When the
            // sizes are equal the width is exactly min, because nextInt(0) would throw.
            int sizeRange = mMaxSize - minFlakeSize;
            particles[i].setWidth((sizeRange > 0 ? new Random().nextInt(sizeRange) : 0) + minFlakeSize);
            particles[i].setHeight(particles[i].getWidth());
            particles[i].setX(new Random().nextInt(viewWidth));

            // A negative Y starts each flake above the top edge, so the first flakes enter
            // gradually instead of all showing at once.
            particles[i].setY(-new Random().nextInt(viewHeight));

            // Speeds are in pixels per 20 ms tick: the configured speed plus 0..3, so flakes fall
            // at slightly different rates.
            particles[i].setVerticalSpeed(new Random().nextInt(4) + verticalSpeed);

            if (sign)
                particles[i].setHorizontalSpeed(new Random().nextInt(4) + horizontalSpeed);
            else
                particles[i].setHorizontalSpeed(-(new Random().nextInt(4) + horizontalSpeed));
        }
    }

    private void moveFlakes() {
        for (Flake mFlake : particles) {

            if (mFlake == null)
                break;

            int currentX = mFlake.getX();
            int currentY = mFlake.getY();
            int horizontalSpeed = mFlake.getHorizontalSpeed();
            int verticalSpeed = mFlake.getVerticalSpeed();

            int x = currentX + horizontalSpeed;
            int y = currentY + verticalSpeed;


            //移出视图范围后回到顶部
            if (x > viewWidth + 20 || x < 0 || y > viewHeight + 20) {
                // Flakes may run 20 px past the right or bottom edge before they respawn. With
                // viewWidth 200, x = 221 wraps to a random x in 0..199 at y = 0.
                x = new Random().nextInt(viewWidth);
                y = 0;
            }
            mFlake.setX(x);
            mFlake.setY(y);
        }
    }

    private void drawFrame() {
        if (holder != null) {
            // lockCanvas can return null when the surface is not ready, in which case the frame is
            // skipped.
            Canvas c = holder.lockCanvas();
            if (c != null) {
                //清除画布
                c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                // The finally block posts and unlocks the canvas even if drawing throws, so the
                // next lockCanvas can succeed.
                try {
                    drawFlakes(c);
                } finally {
                    holder.unlockCanvasAndPost(c);
                }
            }
        }
    }

    /**
     * Exact specs are used as given. AT_MOST and UNSPECIFIED both size the view to one flake
     * bitmap plus padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (specWidthMode == MeasureSpec.EXACTLY) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            viewWidth = getPaddingStart() + flakeBitmap.getWidth() + getPaddingEnd();
        }

        if (specHeightMode == MeasureSpec.EXACTLY) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            viewHeight = getPaddingTop() + flakeBitmap.getHeight() + getPaddingBottom();
        }

        setMeasuredDimension(viewWidth, viewHeight);
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The draw loop reads this flag on every tick. While the view is hidden the thread keeps
        // sleeping but does not move or draw anything.
        visible = visibility == View.VISIBLE ? true : false;
    }

    public void start() {

        // Each call starts a loop that ticks every 20 ms, about 50 frames per second, and ends the
        // one started before; surfaceDestroyed ends it too.
        drawThread = new Thread() {
            @Override
            public void run() {
                while (drawThread == this) {
                    try {
                        if (visible) {
                            moveFlakes();
                            drawFrame();
                        }
                        sleep(20);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        drawThread.start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Flakes are rebuilt each time the surface is created, so their positions reset whenever
        // the surface is recreated.
        initFlakes();
        start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clearing the field makes the loop's identity check fail, so the loop ends after its
        // current tick. The thread is not interrupted.
        drawThread = null;
    }
}
