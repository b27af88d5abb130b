// Stand-in for the pull-to-refresh library (handmark fork), which is not served: a small working
// replacement. The widget holds its refreshable view, watches the touch gestures that pass through
// it, and calls its listener when the view is pulled down at its top or up at its bottom, and on
// setRefreshing; it stays refreshing until onRefreshComplete. isRefreshing() tells
// whether it is refreshing. It pulls down only unless setMode or the layout's ptrMode
// attribute (pullFromStart, pullFromEnd or both; here without a namespace) says otherwise.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode { PULL_FROM_START, PULL_FROM_END, BOTH }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** A drag shorter than this many pixels is not a pull. */
    private static final int PULL_DISTANCE = 50;

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private float downY;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String ptrMode = attrs == null ? null : attrs.getAttributeValue(null, "ptrMode");
        if (ptrMode != null) mode = Mode.valueOf(ptrMode.replaceAll("([A-Z])", "_$1").toUpperCase(java.util.Locale.ROOT));
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    /** Starts a refresh as a pull down would. */
    public void setRefreshing() {
        setRefreshing(true);
    }

    /** Starts a refresh as a pull down would; the flag says whether to scroll to the top first. */
    public void setRefreshing(boolean doScroll) {
        if (refreshing) return;
        if (doScroll) refreshableView.scrollTo(0, 0);
        refreshing = true;
        if (onRefreshListener != null) onRefreshListener.onRefresh(this);
        if (onRefreshListener2 != null) onRefreshListener2.onPullDownToRefresh(this);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    private void pullUp() {
        refreshing = true;
        if (onRefreshListener != null) onRefreshListener.onRefresh(this);
        if (onRefreshListener2 != null) onRefreshListener2.onPullUpToRefresh(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && isEnabled()) {
            float dy = ev.getY() - downY;
            if (dy > PULL_DISTANCE && mode != Mode.PULL_FROM_END && !refreshableView.canScrollVertically(-1)) {
                setRefreshing(false);
            } else if (dy < -PULL_DISTANCE && mode != Mode.PULL_FROM_START && !refreshableView.canScrollVertically(1)) {
                pullUp();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
