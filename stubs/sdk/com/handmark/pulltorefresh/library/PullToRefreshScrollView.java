// Stand-in for the pull-to-refresh library's PullToRefreshScrollView (handmark fork), which is not
// served: PullToRefreshBase holding an ObservableScrollView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshScrollView extends PullToRefreshBase<ObservableScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ObservableScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ObservableScrollView view = new ObservableScrollView(context);
        view.setFillViewport(true);
        return view;
    }
}
