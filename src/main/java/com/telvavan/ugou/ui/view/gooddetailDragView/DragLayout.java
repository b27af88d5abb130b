/*
 * Hosts two stacked full-height pages and scrolls between them, so scrollY is 0 on the first page
 * and one layout height on the second. onInterceptTouchEvent takes over a vertical gesture only
 * when canDrag allows it. onTouchEvent then moves the scroll offset with the finger and, on
 * release, starts a Scroller animation toward the chosen page. computeScroll advances that
 * animation one frame at a time. The onSecondPage flag is shared by the touch code and onLayout
 * and decides which page a relayout shows.
 */
package com.telvavan.ugou.ui.view.gooddetailDragView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two full-height pages stacked vertically (the goods page above its details). Pulling up at the
 * bottom of the first page, or down at the top of the second, drags the pages; released past a
 * fifth of the height they snap to the other page and the listener is told, else they snap back.
 */
public class DragLayout extends ViewGroup {

    private final Scroller scroller;
    private final int touchSlop;
    private OnShowNextPageListener onShowNextPageListener;
    /**
     * True once a release has switched to the details page; it decides both the snap target and
     * which child canDrag asks about.
     */
    private boolean onSecondPage;
    private float downY;
    private float lastY;
    /**
     * Set when a move passes canDrag and cleared on the next ACTION_DOWN or on release; while
     * true, the parent keeps the gesture.
     */
    private boolean dragging;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnShowNextPageListener(OnShowNextPageListener listener) {
        this.onShowNextPageListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces every child to exactly this layout's own size, so each page fills the screen
        // whatever its layout params ask for.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getMeasuredHeight();
        // Only the first two children are placed, the second starting one full height below the
        // first.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, i * height, getMeasuredWidth(), (i + 1) * height);
        }
        // Re-applies the current page's offset after each layout, so a size change keeps the same
        // page in view.
        scrollTo(0, onSecondPage ? height : 0);
    }

    private boolean canDrag(float dy) {
        // Movements within the system touch slop are treated as taps or jitter, not drags.
        if (getChildCount() < 2 || Math.abs(dy) <= touchSlop) {
            return false;
        }
        View page = getChildAt(onSecondPage ? 1 : 0);
        // dy is current minus down position, so negative means the finger moved up. On the first
        // page a pull-up counts only when that page cannot scroll further down; on the second, a
        // pull-down counts only when it is already at its top.
        return onSecondPage ? dy > 0 && !page.canScrollVertically(-1) : dy < 0 && !page.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Returns false here, so the child page receives the gesture until a move qualifies as
            // a drag.
            downY = lastY = ev.getY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && canDrag(ev.getY() - downY)) {
            dragging = true;
            // Starts the finger tracking from the point of takeover, so the pages do not jump by
            // the slop distance already travelled.
            lastY = ev.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getMeasuredHeight();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture when no child consumed the down event, so later moves arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The finger delta is subtracted: for example scrollY 0, lastY 500 and a new y of
                // 480 give 0 - (-20) = 20, so moving the finger up shows more of the second page.
                int y = getScrollY() - (int) (ev.getY() - lastY);
                lastY = ev.getY();
                // Clamped to 0..height, so the drag can never reveal space beyond either page.
                scrollTo(0, Math.max(0, Math.min(height, y)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Distance from the page the gesture began on. With height 1000 the threshold is
                // 200; released at scrollY 250 from the first page, moved is 250, so the layout
                // flips and animates the remaining 750 px to 1000.
                int moved = Math.abs(getScrollY() - (onSecondPage ? height : 0));
                if (moved > height / 5) {
                    onSecondPage = !onSecondPage;
                    if (onShowNextPageListener != null) {
                        if (onSecondPage) {
                            onShowNextPageListener.onShowNextPage();
                        } else {
                            onShowNextPageListener.onShowPreviousPage();
                        }
                    }
                }
                int target = onSecondPage ? height : 0;
                // Lasts 300 ms. It runs from wherever the finger left off, so a short pull
                // animates back to the page it started from.
                scroller.startScroll(0, getScrollY(), 0, target - getScrollY(), 300);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void computeScroll() {
        // Called during drawing. While the scroller is still running, each frame applies its
        // position and asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    public interface OnShowNextPageListener {
        void onShowNextPage();

        void onShowPreviousPage();
    }
}
