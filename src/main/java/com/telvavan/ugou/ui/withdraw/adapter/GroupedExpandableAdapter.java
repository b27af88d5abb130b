/*
 * Base adapter for expandable lists whose children are views built once up front. Subclasses
 * supply the group titles, the child views, the group count, and one child count used for every
 * group. A group's child is the view at that group's index. Each group header is inflated fresh,
 * showing its title and an arrow that reflects whether the group is expanded.
 */
package com.telvavan.ugou.ui.withdraw.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.QualificationCheckGroupBinding;
import com.telvavan.ugou.utils.LogUtils;

import java.util.List;

/**
 * 分组的可扩展列表view
 */
public abstract class GroupedExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * These field initialisers call abstract methods while the base constructor runs, before any
     * subclass fields or constructor body are set. Implementations must therefore not rely on
     * subclass state.
     */
    protected List<String> groupTitles = createGroupTitles();
    protected List<View> childViews = createChildViews();

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // childPosition is ignored and the group index picks the view, so childViews needs one
        // entry per group.
        return childViews.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports the same child count.
        return provideChildCount();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return provideGroupCount();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new header is inflated on every call. The title list needs an entry for every position
        // up to getGroupCount.
        QualificationCheckGroupBinding groupBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_qualification_check_group, parent, false);
        LogUtils.error("groupCount:" + getGroupCount());
        groupBinding.groupTitle.setText(groupTitles.get(groupPosition));
        // Defaults to the down arrow and switches to the right arrow when the group is collapsed.
        groupBinding.rightArrow.setImageResource(R.mipmap.bottom_arrows);
        if (!isExpanded)
            groupBinding.rightArrow.setImageResource(R.mipmap.right_arrows);
        return groupBinding.getRoot();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * 提供分组标题
     */
    protected abstract List<String> createGroupTitles();

    /**
     * 提供展开view
     */
    protected abstract List<View> createChildViews();

    protected abstract int provideGroupCount();

    protected abstract int provideChildCount();
}
