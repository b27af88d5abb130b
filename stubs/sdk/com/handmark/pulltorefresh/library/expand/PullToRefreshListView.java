// Stand-in for the expand pull-to-refresh fork's PullToRefreshListView (handmark fork, not served):
// PullToRefreshBase holding the fork's list view RefreshableListView.
package com.handmark.pulltorefresh.library.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

public class PullToRefreshListView extends PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected com.handmark.pulltorefresh.library.expand.RefreshableListView createRefreshableView(Context context, AttributeSet attrs) {
        return new com.handmark.pulltorefresh.library.expand.RefreshableListView(context);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }
}
