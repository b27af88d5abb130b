/*
 * One shared group-click listener that delegates to WealthProfitViewModel.allowGroupClick. That
 * method returns true, so every group click counts as handled and ExpandableListView never expands
 * or collapses the group.
 */
package com.telvavan.ugou.viewModel.wealth;

import android.view.View;
import android.widget.ExpandableListView;

final class ExpandGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private static final ExpandGroupClickListener INSTANCE = new ExpandGroupClickListener();

    private ExpandGroupClickListener() {
    }

    public static ExpandableListView.OnGroupClickListener create() {
        return INSTANCE;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return WealthProfitViewModel.allowGroupClick(parent, view, groupPosition, id);
    }
}
