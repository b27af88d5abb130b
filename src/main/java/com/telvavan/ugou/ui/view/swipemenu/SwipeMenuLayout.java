/*
 * Lays the content child across the full width and the menu child just past the right edge. The
 * menu is revealed by scrolling the whole layout right, so getScrollX runs from 0 when closed to
 * menuWidth when open. A horizontal drag past the touch slop is taken from the children and
 * followed directly. On release, one of two Scrollers animates the row over 300 ms through
 * computeScroll, and starting one stops the other.
 */
package com.telvavan.ugou.ui.view.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A list row whose first child is the content and whose second child is a menu (e.g. a delete
 * button) hidden to the right. Swiping left pulls the menu in; on release the row snaps open if
 * the menu is more than half shown, else closed.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final int touchSlop;
    private Scroller openScroller;
    private Scroller closeScroller;
    private float downX;
    private float downY;
    private int downScrollX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        openScroller = new Scroller(context);
        closeScroller = new Scroller(context);
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        openScroller = new Scroller(getContext(), interpolator);
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        closeScroller = new Scroller(getContext(), interpolator);
    }

    private int menuWidth() {
        // Gives 0 when there is no menu child, which keeps the row from scrolling at all.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    public void smoothOpenMenu() {
        closeScroller.forceFinished(true);
        // Moves from wherever the row is now: going from 40 to a 120 px menu is an 80 px scroll.
        openScroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0, 300);
        invalidate();
    }

    public void smoothCloseMenu() {
        openScroller.forceFinished(true);
        closeScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // The open scroller wins while it runs; otherwise the close scroller is stepped, which
        // does nothing once it has finished.
        Scroller scroller = !openScroller.isFinished() ? openScroller : closeScroller;
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // The layout takes the content's size; the menu adds nothing because it sits outside the
        // visible bounds.
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(content.getMeasuredHeight(), heightMeasureSpec));
        if (getChildCount() > 1) {
            // The menu chooses its own width and is forced to the row's height.
            getChildAt(1).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, getMeasuredHeight());
        }
        if (getChildCount() > 1) {
            getChildAt(1).layout(width, 0, width + menuWidth(), getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A drag starts only when the horizontal move passes the slop and is larger than
                // the vertical move, so vertical scrolling of the list still works.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Returning true once dragging takes the rest of the gesture from the children, so a
        // button in the row does not get a click.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the press lets the row receive the moves that follow when no child
                // takes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left gives a negative dx and raises the offset. With a 120 px menu,
                // starting closed and moving 50 px left gives 50, clamped to 0..120.
                int x = downScrollX - (int) (ev.getX() - downX);
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With a 120 px menu, an offset above 60 opens the row and 60 or less closes it.
                if (getScrollX() > menuWidth() / 2) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
