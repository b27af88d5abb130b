/*
 * One shared, stateless group-click listener. It forwards every group click to
 * BillGroupViewModel.onGroupClicked, which returns true, so the ExpandableListView treats the
 * click as handled and does not toggle the group.
 */
package com.telvavan.ugou.viewModel.wealth;

import android.view.View;
import android.widget.ExpandableListView;

final class BillGroupClickListener implements ExpandableListView.OnGroupClickListener {
    private static final BillGroupClickListener INSTANCE = new BillGroupClickListener();
    private BillGroupClickListener() {
    }
    public static ExpandableListView.OnGroupClickListener getInstance() {
        return INSTANCE;
    }
    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return BillGroupViewModel.onGroupClicked(parent, view, groupPosition, id);
    }
}
