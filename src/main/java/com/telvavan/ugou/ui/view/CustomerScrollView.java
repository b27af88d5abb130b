/*
 * A ScrollView that lets its first child be dragged past the top or bottom edge and springs it
 * back on release. Each touch event goes through handleTouchMove before the normal scroll
 * handling. At an edge, the first move records the child's layout bounds, and later moves shift
 * the child by a quarter of the finger travel. Releasing or cancelling calls
 * restoreContentPosition, which animates the child back and clears the recorded bounds. The child
 * is captured in onFinishInflate, so stretching only happens when the view has a child.
 */
package com.telvavan.ugou.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.handmark.pulltorefresh.library.ObservableScrollView;

/**
 * 滑动到顶部或底部时可继续拉伸、松手后回弹的ScrollView
 *
 */
public class CustomerScrollView extends ObservableScrollView {

    private float lastTouchY;
    private Rect originalBounds = new Rect();
    private View contentView;

    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasOriginalBounds() {
        return !originalBounds.isEmpty();
    }

    public boolean isAtScrollEdge() {
        // The range is the child's height minus this view's; when the content is shorter it is
        // negative, and only offset 0 then counts as an edge.
        int totalScrollRange = contentView.getMeasuredHeight() - this.getHeight();

        int currentScrollPosition = this.getScrollY();

        if (currentScrollPosition == 0 || currentScrollPosition == totalScrollRange)
            return true;
        else
            return false;
    }

    public void handleTouchMove(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (hasOriginalBounds()) {
                    restoreContentPosition();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float diffY = lastTouchY - ev.getY();
                // Finger travel is damped to a quarter, and the float is cast before dividing, so
                // 7.9 px becomes 7 / 4 = 1 px. A positive value (finger moving up) lifts the
                // content.
                int moveDistance = (int) diffY / 4;
                // Updated before the edge test, so travel made while away from an edge is not
                // carried over once the edge is reached.
                lastTouchY = ev.getY();

                if (!this.isAtScrollEdge()) {
                    return;
                }

                // The first move at an edge only records where the child sits; shifting starts
                // with the next move, and restoreContentPosition later returns the child to these
                // bounds.
                if (originalBounds.isEmpty()) {
                    originalBounds.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                } else {
                    int newTop = contentView.getTop() - moveDistance;
                    int newBottom = contentView.getBottom() - moveDistance;
                    contentView.layout(contentView.getLeft(), newTop, contentView.getRight(), newBottom);
                }
                break;
        }
    }

    public void restoreContentPosition() {
        // The 200 ms animation is built from the displaced top and the recorded one, while the
        // layout call right after puts the child back at once. Clearing the bounds lets the next
        // edge drag record them afresh.
        TranslateAnimation arim = new TranslateAnimation(0, 0, contentView.getTop(), originalBounds.top);
        arim.setDuration(200);
        contentView.startAnimation(arim);

        contentView.layout(originalBounds.left, originalBounds.top, originalBounds.right, originalBounds.bottom);
        originalBounds.setEmpty();
    }

    @Override
    protected void onFinishInflate() {
        // Without a child, contentView stays null and onTouchEvent skips the stretch handling.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.onTouchEvent(ev);
        } else {
            handleTouchMove(ev);
            return super.onTouchEvent(ev);
        }
    }
}
