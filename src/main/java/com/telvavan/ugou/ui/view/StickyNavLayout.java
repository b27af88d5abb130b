/*
 * Vertical layout of a top view, an indicator and a ViewPager that takes part in nested scrolling
 * as the parent. Drags and flings from the scrolling child first scroll this layout until the top
 * view is hidden, so the indicator stays pinned above the pager. onMeasure sizes the pager to fill
 * the height left below the indicator. onNestedPreScroll and onNestedPreFling move the layout
 * itself, with flings run by an OverScroller that computeScroll steps. scrollTo keeps every offset
 * within 0 and the top view's height.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.telvavan.ugou.R;

public class StickyNavLayout extends LinearLayout implements NestedScrollingParent{

    private View topView;
    private View indicatorView;
    private ViewPager mViewPager;

    /**
     * Height of the top view, set in onSizeChanged and 0 before the first size change; the largest
     * allowed scrollY.
     */
    private int maxScrollOffset;

    private OverScroller mScroller;
    private int mTouchSlop;
    private int mMaximumVelocity;
    private int mMinimumVelocity;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mScroller = new OverScroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            invalidate();
        }
    }

    public void fling(int velocityY) {
        // The fling is bounded to Y values from 0 to maxScrollOffset.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxScrollOffset);
        invalidate();
    }

    @Override
    public int getNestedScrollAxes() {
        Log.e("StickyNavLayout", "getNestedScrollAxes");
        return 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.id_stickynavlayout_topview);
        indicatorView = findViewById(R.id.id_stickynavlayout_indicator);
        View vp = findViewById(R.id.id_stickynavlayout_viewpager);
        if (vp instanceof ViewPager) {
            mViewPager = (ViewPager) vp;
        } else {
            // Inflation fails unless the pager id belongs to a ViewPager.
            throw new RuntimeException("id_stickynavlayout_viewpager show used by ViewPager !");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The first child is measured with unspecified height so it takes its full natural height.
        getChildAt(0).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        // The pager gets this layout's height minus the indicator's; with 1000 and 100 it gets
        // 900, so indicator plus pager fill the view exactly once the top is scrolled away.
        lp.height = getMeasuredHeight() - indicatorView.getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), topView.getMeasuredHeight() + indicatorView.getMeasuredHeight() + mViewPager.getMeasuredHeight());
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        Log.e("StickyNavLayout", "onNestedFling");
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        Log.e("StickyNavLayout", "onNestedPreFling");
        // Once the top view is fully hidden, the fling is left to the child.
        if (getScrollY() >= maxScrollOffset) {
            return false;
        }
        // Returning true after starting our own fling keeps the child from flinging the same
        // gesture.
        fling((int) velocityY);
        return true;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        Log.e("StickyNavLayout", "onNestedPreScroll");
        // hiddenTop: an upward drag while part of the top view is still shown; showTop: a downward
        // drag when the child cannot scroll further up.
        boolean hiddenTop = dy > 0 && getScrollY() < maxScrollOffset;
        boolean showTop = dy < 0 && getScrollY() >= 0 && !ViewCompat.canScrollVertically(target, -1);
        if (hiddenTop || showTop) {
            // Scrolling before the child lets the layout hide or show the top view ahead of the
            // child's own content.
            scrollBy(0, dy);
            consumed[1] = dy;
        }

    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        Log.e("StickyNavLayout", "onNestedScroll");
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        Log.e("StickyNavLayout", "onNestedScrollAccepted");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refreshed on every size change so the scroll limit follows the top view's measured
        // height.
        maxScrollOffset = topView.getMeasuredHeight();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        Log.e("StickyNavLayout", "onStartNestedScroll");
        // Accepts nested scrolling from every descendant on any axis.
        return true;
    }

    @Override
    public void onStopNestedScroll(View target) {
        Log.e("StickyNavLayout", "onStopNestedScroll");
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps every path, including scrollBy and computeScroll; -20 becomes 0 and 350 becomes
        // 300 when the limit is 300.
        if (y < 0) {
            y = 0;
        }
        if (y > maxScrollOffset) {
            y = maxScrollOffset;
        }
        // Skips the call when the offset is unchanged.
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

}
