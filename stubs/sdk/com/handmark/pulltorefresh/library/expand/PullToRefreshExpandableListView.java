// Stand-in for the expand pull-to-refresh fork's PullToRefreshExpandableListView (handmark fork,
// not served): PullToRefreshBase holding an ExpandableListView.
package com.handmark.pulltorefresh.library.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class PullToRefreshExpandableListView extends PullToRefreshBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ExpandableListView(context);
    }
}
