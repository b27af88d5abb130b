/*
 * Scroll view that gives a rubber-band stretch at its top or bottom by scrolling its single
 * child's own content. While the view is at an edge, moves shift the child by 40% of each finger
 * step. On release, a Handler eases the child back to zero every 20 ms. onInterceptTouchEvent
 * claims moves beyond 6 dp from the down point, so this view's onTouchEvent sees them. A new move
 * at an edge clears isAnimating, which stops any return still running.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.handmark.pulltorefresh.library.ObservableScrollView;

public class StretchScrollView extends ObservableScrollView {
    /**
     * True while the return animation runs; cleared by a stretch move so the next message stops.
     */
    private boolean isAnimating = false;

    private float lastTouchY;
    /**
     * Child's scroll offset captured on release and moved toward 0 step by step.
     */
    private int pullOffset = 0;
    private int scrollStep = 0;

    private View contentView;

    /**
     * From an offset of 95 with step 9 the offset goes 86, 77 and on down to 5, then -4 is clamped
     * to 0; one more message sees 0 and stops.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (1 == msg.what) {
                if (pullOffset != 0 && isAnimating) {
                    pullOffset -= scrollStep;
                    if (scrollStep < 0 && pullOffset > 0 || scrollStep > 0 && pullOffset < 0) {
                        pullOffset = 0;
                    }
                    contentView.scrollTo(0, pullOffset);
                    sendEmptyMessageDelayed(1, 20);
                }
            }
        }
    };

    public StretchScrollView(Context context) {
        super(context);
        init();
    }

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StretchScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private boolean isAtEdge() {
        boolean atEdge = false;
        // Largest scroll of this view; a 1500-pixel child in a 1000-pixel view gives 500, so 0 and
        // 500 count as edges.
        int leftContentheight = contentView.getMeasuredHeight() - getHeight();
        int currentPos = getScrollY();
        if (currentPos == 0 || currentPos == leftContentheight) {
            atEdge = true;
        }
        return atEdge;
    }

    private void handleTouch(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
                pullOffset = contentView.getScrollY();
                if (pullOffset != 0) {
                    isAnimating = true;
                    // Step is a tenth of the offset, truncated, but at least one pixel.
                    scrollStep = pullOffset / 10 != 0 ? pullOffset / 10 : Integer.signum(pullOffset);
                    mHandler.sendEmptyMessage(1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int step = 0;
                float currentY = e.getY();
                // Positive when the finger moves up.
                step = (int)(lastTouchY - currentY);
                lastTouchY = currentY;
                if (isAtEdge()) {
                    int scrollY = contentView.getScrollY();
                    // Further pull is applied only while the child's offset is strictly between
                    // -400 and 400.
                    if (scrollY < 400 && scrollY > -400) {
                        // Damps the pull, so a 20-pixel finger step moves the child 8 pixels.
                        contentView.scrollBy(0, (int)(0.4f * step));
                        isAnimating = false;
                    }
                }
                break;
        }
    }

    private void init() {
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            //限定位移大才生效
            float distance = ev.getY() - lastTouchY;
            // Converts 6 dp to pixels; at density 3 that is 18 pixels either way.
            float canOverDistance = Math.abs(6 * getResources().getDisplayMetrics().density);
            if (distance > canOverDistance || distance < -canOverDistance) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Without a child found in onFinishInflate, only the normal scrolling runs.
        if (contentView != null) {
            handleTouch(e);
        }
        // The stretch runs alongside normal scrolling, not instead of it.
        return super.onTouchEvent(e);
    }
}
