package com.telvavan.ugou.ui.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;

/**
 * The refreshable list of the coupon pages; behaves as XRecyclerView.
 */
public class PullToRefreshRecyclerView extends XRecyclerView {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
