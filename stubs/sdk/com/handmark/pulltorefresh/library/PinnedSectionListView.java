// Stand-in for the pull-to-refresh library's PinnedSectionListView (handmark fork), which is not
// served. The app only implements its adapter interface PinnedSectionListAdapter; this stand-in
// pins nothing.
package com.handmark.pulltorefresh.library;

import android.widget.ListAdapter;

public class PinnedSectionListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }
}
