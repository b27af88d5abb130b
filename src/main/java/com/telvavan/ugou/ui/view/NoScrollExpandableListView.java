/*
 * Measures an ExpandableListView at its full content height and can keep every group expanded:
 * setExpandAll switches the mode on or off, and one observer, moved to each new adapter, re-runs
 * the expansion after every data change.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * A ExpandableListView that measures all its rows instead of scrolling, for use inside a scrolling parent.
 * With setExpandAll(true) every group is opened, again each time the adapter's data changes.
 */
public class NoScrollExpandableListView extends ExpandableListView {

    public NoScrollExpandableListView(Context context) {
        super(context);
    }

    public NoScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean expandAll;
    private final DataSetObserver expandObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            expandGroups();
        }
    };

    public void setExpandAll(boolean expandAll) {
        this.expandAll = expandAll;
        expandGroups();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // Detaches the observer from the old adapter so that adapter's changes no longer expand
        // groups here.
        if (getExpandableListAdapter() != null) {
            getExpandableListAdapter().unregisterDataSetObserver(expandObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(expandObserver);
        }
        expandGroups();
    }

    private void expandGroups() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        // Turning the mode off opens or closes nothing; groups already open stay open.
        if (expandAll && adapter != null) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                expandGroup(i);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits the size bits of a MeasureSpec;
        // with AT_MOST the list measures every row and takes their total height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
