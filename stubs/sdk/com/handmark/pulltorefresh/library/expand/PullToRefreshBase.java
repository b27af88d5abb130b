// Stand-in for the "expand" variant of the pull-to-refresh library (handmark fork), which is not
// served: a small working replacement. The widget holds its refreshable view and watches the touch
// gestures that pass through it: pulled down at the top (pull refresh enabled) it calls its
// listener's onPullDownToRefresh, pulled up at the bottom (pull or scroll load enabled, more data)
// it calls onPullUpToRefresh; doPullRefreshing(true, delay) starts a pull-down refresh after the
// delay. onPullDownRefreshComplete() and onPullUpRefreshComplete() end the pull-down and the
// pull-up; until then no second pull starts.
package com.handmark.pulltorefresh.library.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** onPullDownToRefresh is the pull-down refresh, onPullUpToRefresh the pull-up load. */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** A drag shorter than this many pixels is not a pull. */
    private static final int PULL_DISTANCE = 50;

    private final T refreshableView;
    private OnRefreshListener<T> listener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled;
    private boolean scrollLoadEnabled;
    private boolean hasMoreData = true;
    private boolean refreshing;
    private boolean loading;
    private CharSequence lastUpdatedLabel;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public void setScrollLoadEnabled(boolean enabled) {
        scrollLoadEnabled = enabled;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label;
    }

    /** Ends the pull-down refresh. */
    public void onPullDownRefreshComplete() {
        refreshing = false;
    }

    /** Ends the pull-up load. */
    public void onPullUpRefreshComplete() {
        loading = false;
    }

    /** Starts a pull-down refresh after delayMillis, when refresh is true. */
    public void doPullRefreshing(boolean refresh, long delayMillis) {
        if (!refresh) return;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                pullDown();
            }
        }, delayMillis);
    }

    /** Shows (or ends) the pull-down refresh state after delayMillis, without calling the listener. */
    public void setRefreshing(final boolean refreshing, long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                PullToRefreshBase.this.refreshing = refreshing;
            }
        }, delayMillis);
    }

    /** Sets whether more data can be loaded and, when done is true, ends the pull-down refresh. */
    public void setHasMoreData(boolean hasMoreData, boolean done) {
        setHasMoreData(hasMoreData);
        if (done) onPullDownRefreshComplete();
    }

    private void pullDown() {
        if (refreshing) return;
        refreshing = true;
        if (listener != null) listener.onPullDownToRefresh(this);
    }

    private void pullUp() {
        if (loading || !hasMoreData) return;
        loading = true;
        if (listener != null) listener.onPullUpToRefresh(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && isEnabled()) {
            float dy = ev.getY() - downY;
            if (dy > PULL_DISTANCE && pullRefreshEnabled && !refreshableView.canScrollVertically(-1)) {
                pullDown();
            } else if (dy < 0 && (pullLoadEnabled && dy < -PULL_DISTANCE || scrollLoadEnabled)
                    && !refreshableView.canScrollVertically(1)) {
                pullUp();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
