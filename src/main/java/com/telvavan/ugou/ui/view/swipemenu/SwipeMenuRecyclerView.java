/*
 * Extends XRecyclerView with a pull-to-refresh setter that forwards refresh and load-more to an
 * OnRefreshLoadMoreListener. It also checks each press to close SwipeMenuLayout rows left open.
 * The check runs in onInterceptTouchEvent before the list's own handling, so it sees every press.
 */
package com.telvavan.ugou.ui.view.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telvavan.ugou.ui.view.recyclerview.OnRefreshLoadMoreListener;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;

/**
 * A refreshable list of SwipeMenuLayout rows: touching any row closes a menu left open on
 * another row.
 */
public class SwipeMenuRecyclerView extends XRecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullToRefreshListener(final OnRefreshLoadMoreListener listener) {
        setLoadingListener(new LoadingListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }

            @Override
            public void onLoadMore() {
                listener.onLoadMore();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Only rows other than the one under the finger are closed, so a press on an open
            // row's menu still reaches it. Rows that are not SwipeMenuLayout are skipped.
            View touched = findChildViewUnder(e.getX(), e.getY());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != touched && child instanceof SwipeMenuLayout && ((SwipeMenuLayout) child).isOpen()) {
                    ((SwipeMenuLayout) child).smoothCloseMenu();
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
