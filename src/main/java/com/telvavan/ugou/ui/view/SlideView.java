/*
 * Horizontal row that can be dragged left to reveal a right-hand region deleteWidth pixels wide.
 * On creation it inflates a layout into itself and keeps its content container. Mostly-horizontal
 * moves in onTouchEvent scroll the row directly within 0 to deleteWidth. Release does not settle
 * the row; snapToNearest and reset start a Scroller animation that computeScroll advances each
 * frame.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.telvavan.ugou.R;

public class SlideView extends LinearLayout {

    private Context mContext;
    private Resources resources;

    private Scroller mScroller;

    private LinearLayout contentContainer;
    /**
     * Replaced in initialize by the slide_delete_width dimension in pixels.
     */
    private int deleteWidth = 90;

    /**
     * Last touch point, updated on every move so each delta covers only the latest step.
     */
    private float lastX = 0;
    private float lastY = 0;

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, context.getResources(), null);
    }

    private void initialize(Context mContext, Resources resources, View v) {
        setOrientation(LinearLayout.HORIZONTAL);
        this.mContext = mContext;
        this.resources = resources;

        mScroller = new Scroller(this.mContext);

        // Inflating with this as root attaches the layout's views directly to the row.
        View contentView = LayoutInflater.from(mContext).inflate(resources.getLayout(R.layout.slide_view_merge), this);
        contentContainer = (LinearLayout) contentView.findViewById(R.id.view_content);
        deleteWidth = getResources().getDimensionPixelSize(R.dimen.slide_delete_width);

        // The only constructor passes null, so content is added through setContentView.
        if (v != null) {
            contentContainer.addView(v);
        }
    }

    private void smoothScrollTo(int destX, int destY) {
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        // Animates horizontally only, at 3 ms per pixel; going from 60 back to 0 takes 180 ms.
        mScroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        invalidate();
    }

    public void snapToNearest(boolean preferOpen) {
        int scrollx = getScrollX();

        if (scrollx == 0) {
            return;
        }

        // With deleteWidth 90: offsets below 20 (including negative ones) close, 20 to 69 follow
        // preferOpen, and 70 or more open fully.
        if (scrollx < 20) {
            smoothScrollTo(0, 0);
        } else if (scrollx < (deleteWidth - 20)) {
            if (preferOpen) {
                smoothScrollTo(deleteWidth, 0);
            } else {
                smoothScrollTo(0, 0);
            }
        } else {
            smoothScrollTo(deleteWidth, 0);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the Scroller's current position and requests another frame until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float mx = event.getX();
                float my = event.getY();
                float deltaX = mx - lastX;
                float deltaY = my - lastY;
                lastX = mx;
                lastY = my;

                // Ignores the move unless its horizontal part is at least twice the vertical; dx
                // 10 with dy 6 is skipped because 10 < 12.
                if (Math.abs(deltaX) < Math.abs(deltaY) * 2) {
                    break;
                }

                if (deltaX == 0) {
                    break;
                }

                // A leftward finger move (negative delta) raises scrollX and uncovers more of the
                // right-hand region.
                float newScrollX = getScrollX() - deltaX;
                if (newScrollX < 0) {
                    newScrollX = 0;
                } else if (newScrollX > deleteWidth) {
                    newScrollX = deleteWidth;
                }

                scrollTo((int)newScrollX, 0);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        return super.onTouchEvent(event);
    }

    public void reset() {
        if (getScrollX() != 0) {
            smoothScrollTo(0, 0);
        }
    }

    /**
     * Appends to the container, so repeated calls stack several children.
     */
    public void setContentView(View v) {
        if (contentContainer != null) {
            contentContainer.addView(v);
        }
    }
}
