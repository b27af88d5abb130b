/*
 * Wraps the caller's adapter in WrapAdapter, which lays out a refresh row at position 0, then the
 * headers, then the caller's rows, then a footer row. It forwards the caller's change notices
 * shifted by that offset. The refresh row stays 1 px high until a pull grows it, and a release
 * with it taller than refreshHeight starts a refresh. Load-more starts when scrolling stops at the
 * bottom, guarded by the refreshing, loadingMore and noMore flags.
 */
package com.telvavan.ugou.ui.view.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header views, pull-down refresh and load-more at the end (each can be
 * switched off). Pulling the list
 * down from its top past the refresh row's height asks the listener to refresh; scrolling to the
 * last row asks it for more, unless the list was told there is no more. The caller ends each
 * round with refreshComplete / loadMoreComplete. An empty view, if set, replaces an empty list.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Negative view types keep the wrapper's rows apart from the caller's, whose types must differ
     * from these; headers take TYPE_HEADER plus their index.
     */
    private static final int TYPE_REFRESH = -3000;
    private static final int TYPE_HEADER = -2000;
    private static final int TYPE_FOOTER = -1000;

    private final List<View> headers = new ArrayList<>();
    private final TextView refreshView;
    private final TextView footerView;
    private final int refreshHeight;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private View emptyView;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private float lastY = -1;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Caller positions are shifted past the refresh row and headers: with two headers,
            // caller row 0 is wrapper row 3.
            wrapAdapter.notifyItemRangeInserted(positionStart + wrapAdapter.offset(), itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeChanged(positionStart + wrapAdapter.offset(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapAdapter.notifyItemRangeRemoved(positionStart + wrapAdapter.offset(), itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            wrapAdapter.notifyItemMoved(fromPosition + wrapAdapter.offset(), toPosition + wrapAdapter.offset());
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 50 dp, for example 150 px at density 3. This is the full height of the refresh row, the
        // pull threshold and the footer's height.
        refreshHeight = (int) (50 * density);
        refreshView = row("下拉刷新");
        // Starts 1 px high, which counts as hidden; any height above 1 is treated as a pull in
        // progress.
        refreshView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        footerView = row("正在加载...");
        footerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight));
        // The footer row is always in the list but stays gone until a load-more or the no-more
        // notice shows it.
        footerView.setVisibility(GONE);
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff999999);
        return view;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapAdapter != null) {
            // Adding a header shifts every row after it, hence the full refresh.
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.inner.unregisterAdapterDataObserver(observer);
        }
        wrapAdapter = new WrapAdapter(adapter);
        adapter.registerAdapterDataObserver(observer);
        super.setAdapter(wrapAdapter);
        checkEmpty();
    }

    public void bindAdapter(Adapter adapter) {
        setAdapter(adapter);
    }

    public void resetAdapter(Adapter adapter) {
        setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Refresh, header and footer rows span the whole grid width; each caller row
                    // takes one span.
                    return wrapAdapter != null && wrapAdapter.isInner(position) ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    /** Shows the refresh row and asks the listener to refresh, as a pull would. */
    public void setRefreshing(boolean refreshing) {
        // Starts only when no refresh is running and a listener is set, so a second call during a
        // refresh does nothing.
        if (refreshing && pullRefreshEnabled && !this.refreshing && loadingListener != null) {
            this.refreshing = true;
            setRefreshHeight(refreshHeight);
            refreshView.setText("正在刷新...");
            // A refresh starts over from the first page, so the no-more state is cleared.
            setNoMore(false);
            loadingListener.onRefresh();
        } else if (!refreshing) {
            refreshComplete();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        setRefreshHeight(1);
        refreshView.setText("下拉刷新");
    }

    public void loadMoreComplete() {
        loadingMore = false;
        // After a round, the footer stays only to show the no-more notice.
        footerView.setVisibility(noMore ? VISIBLE : GONE);
    }

    /** Ends both a refresh and a load-more round. */
    public void loadComplete() {
        refreshComplete();
        loadMoreComplete();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        footerView.setText(noMore ? "没有更多了" : "正在加载...");
        footerView.setVisibility(noMore ? VISIBLE : GONE);
    }

    public void noMoreLoading() {
        setNoMore(true);
    }

    public void loadMoreEnd() {
        setNoMore(true);
    }

    /** Back to the first-page state: no refresh, no load-more, more pages allowed. */
    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    private void checkEmpty() {
        if (emptyView == null || wrapAdapter == null) {
            return;
        }
        // Only the caller's rows count; headers and the refresh and footer rows never make the
        // list non-empty.
        boolean empty = wrapAdapter.inner.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Asks for more only when scrolling has stopped, nothing is loading or refreshing, more
        // pages remain and the list cannot scroll further down.
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingListener == null || loadingMore || refreshing || noMore
                || wrapAdapter == null || canScrollVertically(1)) {
            return;
        }
        // Set before calling out, so later idle events do not ask again until loadMoreComplete or
        // setNoMore clears it.
        loadingMore = true;
        footerView.setText("正在加载...");
        footerView.setVisibility(VISIBLE);
        loadingListener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = e.getRawY();
                }
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && loadingListener != null && !canScrollVertically(-1)
                        && (dy > 0 || refreshView.getLayoutParams().height > 1)) {
                    // Half the finger distance goes to the row, and it never drops below 1 px: a
                    // 30 px pull adds 15 px. Past refreshHeight the text changes to invite a
                    // release.
                    int height = Math.max(1, refreshView.getLayoutParams().height + (int) (dy / 2));
                    setRefreshHeight(height);
                    refreshView.setText(height > refreshHeight ? "释放刷新" : "下拉刷新");
                    return true;
                }
                break;
            default:
                // Up, cancel and any other action end the gesture. A row taller than refreshHeight
                // starts a refresh; otherwise the row collapses to 1 px.
                lastY = -1;
                if (!refreshing && refreshView.getLayoutParams().height > refreshHeight) {
                    setRefreshing(true);
                } else if (!refreshing) {
                    setRefreshHeight(1);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private void setRefreshHeight(int height) {
        ViewGroup.LayoutParams params = refreshView.getLayoutParams();
        params.height = height;
        refreshView.setLayoutParams(params);
    }

    /** Refresh row, headers, the caller's rows, footer row. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        int offset() {
            return 1 + headers.size();
        }

        boolean isInner(int position) {
            return position >= offset() && position < offset() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            // The trailing 1 is the footer row, counted even while it is hidden.
            return offset() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH;
            }
            if (position < offset()) {
                // The first header, at position 1, gets TYPE_HEADER and the second gets
                // TYPE_HEADER + 1, so onCreateViewHolder can index the header list.
                return TYPE_HEADER + position - 1;
            }
            if (isInner(position)) {
                return inner.getItemViewType(position - offset());
            }
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH) {
                view = refreshView;
            } else if (viewType == TYPE_FOOTER) {
                view = footerView;
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
                view = headers.get(viewType - TYPE_HEADER);
            } else {
                return inner.onCreateViewHolder(parent, viewType);
            }
            // Each of these views exists once, so it is detached from any previous parent before a
            // new holder takes it; a view can have only one parent.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new ViewHolder(view) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only caller rows are bound here; the wrapper's own rows are fixed views.
            if (isInner(position)) {
                inner.onBindViewHolder(holder, position - offset());
            }
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
