// Stand-in for the pull-to-refresh library's PullToRefreshScrollView (handmark fork), which is not
// served: PullToRefreshBase holding an ObservableScrollView. The child views declared inside it in a
// layout go, one under the other, into a vertical LinearLayout that is the scroll view's content.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class PullToRefreshScrollView extends PullToRefreshBase<ObservableScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ObservableScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ObservableScrollView view = new ObservableScrollView(context);
        view.setFillViewport(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        view.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) getRefreshableView().getChildAt(0)).addView(child, index, params);
    }
}
