/*
 * A horizontally scrolling adapter view that keeps attached only the children needed to cover its
 * width and recycles the rest through a scrap queue. Gestures change a target offset,
 * scrollPosition, either directly from drag distances or through a Scroller fling, and then
 * request a layout. onLayout clamps that target and turns its difference from the last laid-out
 * offset into dx. It then drops children that dx pushes off screen, fetches adapter views on
 * either side to fill the gap, and shifts every child by dx. While a fling runs, onLayout keeps
 * posting new layout requests. Taps and long presses are mapped to adapter positions through the
 * index of the item left of the first child.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向滑动的listview
 *
 */
public class HorizontialListView extends AdapterView<ListAdapter> {

    public boolean scrollEnabled = true;
    /**
     * Target scroll offset in pixels. Gesture callbacks write it under this view's lock, and
     * onLayout clamps it to 0..maxScrollX.
     */
    protected int scrollPosition;
    /**
     * The offset the children were last laid out for; onLayout moves them by the difference
     * between this and scrollPosition.
     */
    protected int mCurrentX;
    protected Scroller mScroller;
    protected ListAdapter adapter;
    /**
     * Adapter index of the item just left of the first child, -1 when item 0 is first, so the
     * first child's position is leftItemIndex + 1.
     */
    private int leftItemIndex = -1;
    /**
     * Adapter index of the next item to attach on the right, one past the last child.
     */
    private int rightItemIndex = 0;
    private GestureDetector gestureDetector;
    /**
     * Has no real bound until the last adapter item is attached; after that it is the largest
     * offset that still fills the width, never below 0.
     */
    private int maxScrollX = Integer.MAX_VALUE;
    /**
     * Left x of the first child; it grows when left children are dropped and shrinks when children
     * are prepended.
     */
    private int leftEdgeOffset = 0;
    /**
     * Views removed at either end, handed back to the adapter as convertView; poll gives null when
     * the queue is empty.
     */
    private Queue<View> scrapViews = new LinkedList<>();
    private boolean dataChanged = false;
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Only flags the change, so onLayout rebuilds the children but keeps the scroll
            // offset; onInvalidated below resets the offset as well.
            synchronized (HorizontialListView.this) {
                dataChanged = true;
            }
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            reset();
            invalidate();
            requestLayout();
        }

    };

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private synchronized void initView() {
        leftItemIndex = -1;
        rightItemIndex = 0;
        leftEdgeOffset = 0;
        mCurrentX = 0;
        scrollPosition = 0;
        maxScrollX = Integer.MAX_VALUE;
        mScroller = new Scroller(getContext());
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    private void fillRight(int rightEdge, int dx) {
        // Appends while the right edge, after the pending shift dx, is short of the width and
        // items remain. Example: width 300, five 100 px items, mCurrentX 0. Attaching the fifth
        // gives rightEdge 500, so maxScrollX = 0 + 500 - 300 = 200. With only two items it would
        // be -100 and is clamped to 0.
        while (rightEdge + dx < getWidth() && rightItemIndex < adapter.getCount()) {
            View child = adapter.getView(rightItemIndex, scrapViews.poll(), this);
            attachAndMeasure(child, -1);
            rightEdge += child.getMeasuredWidth();
            if (rightItemIndex == adapter.getCount() - 1) {
                maxScrollX = mCurrentX + rightEdge - getWidth();
            }
            if (maxScrollX < 0) {
                maxScrollX = 0;
            }
            rightItemIndex++;
        }
    }

    private void fillLeft(int leftEdge, int dx) {
        // Prepends earlier items while a gap remains at the left after the shift. Each one moves
        // leftEdgeOffset left by its width, so positionChildren starts further out.
        while (leftEdge + dx > 0 && leftItemIndex >= 0) {
            View child = adapter.getView(leftItemIndex, scrapViews.poll(), this);
            attachAndMeasure(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftItemIndex--;
            leftEdgeOffset -= child.getMeasuredWidth();
        }
    }

    private void fillBothSides(int dx) {
        // Uses 0 when there are no children, so an empty view fills from item rightItemIndex at x
        // 0.
        View rightChild = getChildAt(getChildCount() - 1);
        int rightEdge = 0;
        if (rightChild != null) {
            rightEdge = rightChild.getRight();
        }
        fillRight(rightEdge, dx);

        View leftChild = getChildAt(0);
        int leftEdge = 0;
        if (leftChild != null) {
            leftEdge = leftChild.getLeft();
        }
        fillLeft(leftEdge, dx);
    }

    private void removeOffscreenViews(int dx) {
        // A left child is dropped once its right edge after the shift is at or left of 0. Its
        // width is added to leftEdgeOffset so the remaining children keep their place.
        View leftChild = getChildAt(0);
        // 查找需要remove的
        while (leftChild != null && leftChild.getRight() + dx <= 0) {
            leftEdgeOffset += leftChild.getMeasuredWidth();
            scrapViews.offer(leftChild);
            removeViewInLayout(leftChild);
            leftItemIndex++;
            leftChild = getChildAt(0);

        }

        View rightChild = getChildAt(getChildCount() - 1);
        // A right child is dropped once its left edge after the shift reaches the width;
        // rightItemIndex steps back so that item is fetched again when scrolled into view.
        while (rightChild != null && rightChild.getLeft() + dx >= getWidth()) {
            scrapViews.offer(rightChild);
            removeViewInLayout(rightChild);
            rightItemIndex--;
            rightChild = getChildAt(getChildCount() - 1);
        }
    }

    private void positionChildren(int dx) {
        int childCount = getChildCount();
        if (childCount > 0) {
            // Applying dx to the stored left edge moves all children together. Each next child
            // starts at the previous one's measured width plus its right padding.
            leftEdgeOffset += dx;
            int left = leftEdgeOffset;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
                left += childWidth + child.getPaddingRight();
            }
        }
    }

    private void attachAndMeasure(View child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        addViewInLayout(child, index, params, true);
        // Children are measured at most this view's current size, which is set by the time
        // onLayout runs the fill.
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
    }

    private synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the event first, and the gesture detector always sees it too, so a drag
        // that starts on a clickable child still scrolls.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= gestureDetector.onTouchEvent(ev);
        return handled;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    protected boolean onDown(MotionEvent e) {
        // A new touch stops any fling that is still running.
        mScroller.forceFinished(true);
        return true;
    }

    protected boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (HorizontialListView.this) {
            // Velocity is negated because the offset grows as content moves left. The fling is
            // bounded by 0..maxScrollX, which stays unbounded until the last item has been
            // attached.
            mScroller.fling(scrollPosition, 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
        }
        requestLayout();
        return true;
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (adapter == null) {
            return;
        }

        // Rebuilds from item 0 with no children. Since initView zeroes mCurrentX, dx becomes minus
        // the old offset, so the fill covers items up to the old offset plus the width and shifts
        // them back into place.
        if (dataChanged) {
            int oldCurrentX = mCurrentX;
            initView();
            removeAllViewsInLayout();
            scrollPosition = oldCurrentX;
            dataChanged = false;
        }

        if (mScroller.computeScrollOffset()) {
            int scrollx = mScroller.getCurrX();
            scrollPosition = scrollx;
        }

        if (scrollPosition <= 0) {
            scrollPosition = 0;
            mScroller.forceFinished(true);
        }
        if (scrollPosition >= maxScrollX) {
            scrollPosition = maxScrollX;
            mScroller.forceFinished(true);
        }

        // Example: mCurrentX 0 and a 30 px drag to the left make scrollPosition 30, so dx is -30
        // and every child moves 30 px left.
        int dx = mCurrentX - scrollPosition;

        // Removal runs first so dropped views are in the scrap queue for the fill. Positioning
        // runs last, once every child for the new offset is attached.
        removeOffscreenViews(dx);
        fillBothSides(dx);
        positionChildren(dx);
        mCurrentX = scrollPosition;

        if (!mScroller.isFinished()) {
            // Each layout advances the fling one step, so this keeps requesting layouts until the
            // Scroller finishes.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return HorizontialListView.this.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return HorizontialListView.this.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            synchronized (HorizontialListView.this) {
                // distanceX is positive when the finger moves left, which scrolls further into the
                // list.
                scrollPosition += (int) distanceX;
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
                View child = getChildAt(childIndex);
                if (isEventInView(e, child)) {
                    if (onItemClickListener != null) {
                        // Example: with leftItemIndex 2, items 0 to 2 are off the left edge, so a
                        // tap on child 1 reports position 4. The click and the selected listeners
                        // both fire.
                        onItemClickListener.onItemClick(HorizontialListView.this, child, leftItemIndex + 1 + childIndex, adapter.getItemId(leftItemIndex + 1
                                + childIndex));
                    }
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(HorizontialListView.this, child, leftItemIndex + 1 + childIndex, adapter.getItemId(leftItemIndex + 1
                                + childIndex));
                    }
                    break;
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child;
            for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
                child = getChildAt(childIndex);
                if (isEventInView(e, child)) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(HorizontialListView.this, child, leftItemIndex + 1 + childIndex, adapter.getItemId(leftItemIndex + 1
                                + childIndex));
                    }
                    break;
                }
            }
        }

        // Compares the child's on-screen bounds with the raw event point, so both are in screen
        // coordinates.
        private boolean isEventInView(MotionEvent e, View child) {
            Rect viewRect = new Rect();
            int[] childPosition = new int[2];
            child.getLocationOnScreen(childPosition);
            int left = childPosition[0];
            int right = left + child.getWidth();
            int top = childPosition[1];
            int bottom = top + child.getHeight();
            viewRect.set(left, top, right, bottom);
            return viewRect.contains((int) e.getRawX(), (int) e.getRawY());
        }

    };

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Moves the observer from the old adapter to the new one, then clears all children and
        // offsets.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataSetObserver);
        reset();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setSelection(int position) {

    }
}
