/*
 * A ListView with a pull-down header for refreshing, a footer for loading further pages, and
 * per-row slide views that receive touch events. The header is measured at construction and hidden
 * by a negative top padding equal to its height. A downward drag that starts while position 0 is
 * visible walks a state machine (0 hidden, 1 pulling, 2 past the threshold, 3 refreshing) that
 * sets the padding and texts; releasing in state 2 calls the refresh listener. When scrolling
 * stops with the footer as the last visible position, the load-more listener runs, and
 * setResultSize then reports how many items arrived.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.ShoppingCartDatasBean;
import com.telvavan.ugou.ui.view.slider.SlideView;

/**
 * 自定义listview，支持滑动列表，下拉刷新功能
 *
 */

public class ListViewCompat extends ListView implements AbsListView.OnScrollListener {

    // -- footer view
    private View footerView;
    private View headerView;
    private TextView noDataText;
    private TextView loadFullText;
    private TextView moreText;
    private ProgressBar loadProgress;
    // -- header view
    private ImageView arrowImage;
    private ProgressBar refreshProgress;
    private LayoutInflater inflater;
    private TextView tipText;
    private TextView lastUpdateText;
    private RotateAnimation flipUpAnimation;
    private RotateAnimation flipDownAnimation;
    /**
     * The header's top padding from its layout, read before it is hidden and restored while
     * refreshing.
     */
    private int refreshingPaddingTop;
    /**
     * Measured header height; the release threshold is this plus 20 px of drag.
     */
    private int headerHeight;
    /**
     * Kept by onScroll; a pull can only start when it is 0, the header's position.
     */
    private int firstVisibleItem;
    /**
     * Y of the down event that began the pull; every move measures its drag from here.
     */
    private int startY;
    /**
     * 0 hidden, 1 pulling below the threshold, 2 past it, 3 refreshing; only onRefreshComplete
     * leaves 3.
     */
    private int state;
    /**
     * Set once a page comes back smaller than pageSize, which stops further loads.
     */
    private boolean isNoMoreData;
    /**
     * Set when a load starts and cleared by setResultSize, so at most one load is pending.
     */
    private boolean isLoading;
    private boolean loadEnabled = true;
    private boolean isPulling;
    private OnLoadMoreListener loadMoreListener;
    private OnRefreshListener refreshListener;
    /**
     * setResultSize compares each result count with this to decide whether more pages may follow.
     */
    private int pageSize = 10;
    /**
     * Last state from onScrollStateChanged; the pull only passes the threshold while the list
     * reports touch scrolling.
     */
    private int scrollState;

    /**
     * The slide view of the row last pressed; every later touch event goes to it. A press on a row
     * without data keeps the previous one.
     */
    private SlideView focusedSlideView;

    public ListViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListViewCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void checkLoadMore(AbsListView view, int scrollState) {
        // Only runs when scrolling comes to rest, and only if the footer is the last visible
        // position and no load is pending.
        if (loadEnabled && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            try {
                if (!isLoading && view.getLastVisiblePosition() == view.getPositionForView(footerView) && !isNoMoreData) {
                    loadMore();
                    isLoading = true;
                }
            } catch (Exception ignored) {

            }
        }
    }

    private void setHeaderPadding(int paddingTop) {
        headerView.setPadding(headerView.getPaddingLeft(), paddingTop, headerView.getPaddingRight(), headerView.getPaddingBottom());
        headerView.invalidate();
    }

    private void handleMove(MotionEvent event) {
        if (isPulling) {
            int realY = (int) event.getY();
            int diffY = realY - startY;
            // Example: headerHeight 60 and a 100 px drag give diffY 100 and top padding 40, so the
            // header shows fully with 40 px of space above.
            int paddingTop = diffY - headerHeight;
            switch (state) {
                case 0:
                    // The first downward move only switches the texts; the padding follows from
                    // the next move.
                    if (diffY > 0) {
                        state = 1;
                        updateHeaderState();
                    }
                    break;
                case 1:
                    setHeaderPadding(paddingTop);
                    // With headerHeight 60, a drag beyond 80 px while touch-scrolling moves to
                    // state 2.
                    if (scrollState == SCROLL_STATE_TOUCH_SCROLL && diffY > headerHeight + 20) {
                        state = 2;
                        updateHeaderState();
                    }
                    break;
                case 2:
                    setHeaderPadding(paddingTop);
                    // At exactly 80 px it stays in state 2; dragging back to 0 or above the start
                    // hides the header.
                    if (diffY > 0 && diffY < headerHeight + 20) {
                        state = 1;
                        updateHeaderState();
                    } else if (diffY <= 0) {
                        state = 0;
                        updateHeaderState();
                    }
                    break;
            }
        }
    }

    private void updateHeaderState() {
        switch (state) {
            case 0:
                // Negative padding equal to the height hides the header above the list.
                setHeaderPadding(-headerHeight);
                tipText.setText(R.string.pull_to_refresh1);
                refreshProgress.setVisibility(View.GONE);
                arrowImage.clearAnimation();
                arrowImage.setImageResource(R.drawable.default_ptr_rotate);
                break;
            case 1:
                arrowImage.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
                lastUpdateText.setVisibility(View.VISIBLE);
                refreshProgress.setVisibility(View.GONE);
                tipText.setText(R.string.pull_to_refresh1);
                arrowImage.clearAnimation();
                arrowImage.setAnimation(flipDownAnimation);
                break;
            case 2:
                arrowImage.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
                lastUpdateText.setVisibility(View.VISIBLE);
                refreshProgress.setVisibility(View.GONE);
                tipText.setText(R.string.pull_to_refresh1);
                tipText.setText(R.string.release_to_refresh1);
                arrowImage.clearAnimation();
                arrowImage.setAnimation(flipUpAnimation);
                break;
            case 3:
                // Restores the layout padding so the whole header stays visible while refreshing.
                setHeaderPadding(refreshingPaddingTop);
                refreshProgress.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(R.string.more1);
                lastUpdateText.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initView(Context context) {
        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(100);
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(100);
        flipDownAnimation.setFillAfter(true);

        inflater = LayoutInflater.from(context);

        footerView = inflater.inflate(R.layout.listview_footer1, null);
        loadFullText = (TextView) footerView.findViewById(R.id.loadFull);
        noDataText = (TextView) footerView.findViewById(R.id.noData);
        moreText = (TextView) footerView.findViewById(R.id.more);
        loadProgress = (ProgressBar) footerView.findViewById(R.id.loading);

        headerView = inflater.inflate(R.layout.pull_to_refresh_header1, null);
        arrowImage = (ImageView) headerView.findViewById(R.id.arrow);
        tipText = (TextView) headerView.findViewById(R.id.tip);
        lastUpdateText = (TextView) headerView.findViewById(R.id.lastUpdate);
        refreshProgress = (ProgressBar) headerView.findViewById(R.id.refreshing);
        // Read before setHeaderPadding below replaces the top padding.
        refreshingPaddingTop = headerView.getPaddingTop();

        // The header is measured before it is attached so its height is known for hiding it.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        setHeaderPadding(-headerHeight);

        addHeaderView(headerView);
        addFooterView(footerView);
        setOnScrollListener(this);
    }

    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int childHeightSpec;
        int tempHeight = p.height;
        // A fixed positive height is used exactly; otherwise the height is unconstrained, so
        // wrap_content gives the natural height.
        if (tempHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(tempHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void loadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.loadMore();
        }
    }

    public void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The scroll state is stored before the load check so handleMove sees the latest value.
        this.scrollState = scrollState;
        checkLoadMore(view, scrollState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                Log.e("ListViewCompat", "postion=" + position);
                if (position != AdapterView.INVALID_POSITION) {
                    ShoppingCartDatasBean itemData = (ShoppingCartDatasBean) getItemAtPosition(position);
                    // 头部和底部视图没有对应的数据
                    if (itemData != null) {
                        focusedSlideView = itemData.slideView;
                        Log.e("ListViewCompat", "FocusedItemView=" + focusedSlideView);
                    }
                }

                // A pull starts only with the list at its top; state 3 has no move case, so moves
                // during a refresh change nothing.
                if (firstVisibleItem == 0) {
                    isPulling = true;
                    startY = (int) ev.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(ev);
                break;
            case MotionEvent.ACTION_UP:
                // A release below the threshold hides the header; past it the header moves to
                // refreshing and the refresh listener runs.
                if (state == 1) {
                    state = 0;
                    updateHeaderState();
                } else if (state == 2) {
                    state = 3;
                    updateHeaderState();
                    onRefresh();
                }
                isPulling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled pull hides the header without refreshing, unless it is already
                // refreshing.
                if (state == 1 || state == 2) {
                    state = 0;
                    updateHeaderState();
                }
                isPulling = false;
                break;
        }

        // 仅当前获得触摸焦点的item view才会处理
        if (null != focusedSlideView)
            focusedSlideView.handleTouch(ev);

        // The list still scrolls and clicks normally after the pull and slide handling.
        return super.onTouchEvent(ev);
    }

    public void setLoadEnable(boolean loadEnable) {
        loadEnabled = loadEnable;
        // Disabling removes the footer, and checkLoadMore then never matches.
        if (!loadEnable) {
            removeFooterView(footerView);
        }
    }

    public void setOnLoadListener(OnLoadMoreListener loadMoreListener) {
        // Turns loading back on without adding the footer again, so a footer removed by
        // setLoadEnable(false) stays removed.
        loadEnabled = true;
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Ends the refreshing state that a release past the threshold entered: the header hides and the
     * next pull is tracked again.
     */
    public void onRefreshComplete() {
        state = 0;
        updateHeaderState();
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPageSize(int size) {
        pageSize = size;
    }

    public void setResultSize(int resultSize) {
        // Example with pageSize 10: 0 shows the no-data text and 1 to 9 the all-loaded text, both
        // ending further loads. Exactly 10 shows the progress and more text and keeps loading on;
        // above 10 hides all footer texts. A negative count only clears the loading flag.
        isLoading = false;
        if (resultSize == 0) {
            isNoMoreData = true;
            loadFullText.setVisibility(View.GONE);
            loadProgress.setVisibility(View.GONE);
            moreText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        } else if (resultSize > 0 && resultSize < pageSize) {
            isNoMoreData = true;
            loadFullText.setVisibility(View.VISIBLE);
            loadProgress.setVisibility(View.GONE);
            moreText.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
        } else if (resultSize == pageSize) {
            isNoMoreData = false;
            loadFullText.setVisibility(View.GONE);
            loadProgress.setVisibility(View.VISIBLE);
            moreText.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
        } else if (resultSize > pageSize) {
            isNoMoreData = false;
            loadFullText.setVisibility(View.GONE);
            loadProgress.setVisibility(View.GONE);
            moreText.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
        }
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

}
