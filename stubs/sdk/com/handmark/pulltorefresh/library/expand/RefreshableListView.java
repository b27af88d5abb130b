// Stand-in for the list view that the expand pull-to-refresh fork (handmark fork, not served) puts
// in its PullToRefreshListView: a plain ListView.
package com.handmark.pulltorefresh.library.expand;

import android.content.Context;
import android.widget.ListView;

public class RefreshableListView extends ListView {

    public RefreshableListView(Context context) {
        super(context);
    }
}
