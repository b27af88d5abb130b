// Stand-in for the pull-to-refresh library's PinnedSectionListView (handmark fork), which is not
// served. The app only implements its adapter interface b; this stand-in pins nothing.
package com.handmark.pulltorefresh.library;

import android.widget.ListAdapter;

public class PinnedSectionListView {

    public interface b extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }
}
