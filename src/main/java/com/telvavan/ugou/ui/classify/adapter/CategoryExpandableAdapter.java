/*
 * Feeds an expandable list with a two-level category tree. Each ClassDatas in the backing list is
 * a group, and the entries of its getSubGoodsClasses() list are that group's children. Both row
 * kinds are inflated once through data binding and rebound when a row is reused. A child's
 * isSelected flag decides whether its check image shows and which text color it gets, and the
 * group arrow follows the expanded state. replaceData swaps in a whole new tree and triggers a
 * redraw.
 */
package com.telvavan.ugou.ui.classify.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemSearchCategoryBaseBinding;
import com.telvavan.ugou.databinding.ItemSearchCategoryChildBinding;
import com.telvavan.ugou.model.ClassDatas;

import java.util.ArrayList;
import java.util.List;

public class CategoryExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Adapter-owned list of groups that replaceData refills, so adding or removing items in the
     * caller's list later does not change what is shown.
     */
    private List<ClassDatas> cDatas = new ArrayList<>();
    private Activity mActivity;

    public CategoryExpandableAdapter(Activity activity) {
        super();
        mActivity = activity;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return cDatas.get(groupPosition).getSubGoodsClasses().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds reports false: after replaceData the
        // same id can name a different child.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemSearchCategoryChildBinding binding = null;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mActivity.getLayoutInflater(),
                    R.layout.item_search_category_child, parent, false);
        } else {
            // A recycled row already carries the binding made when it was inflated, so that
            // binding is fetched back instead of inflating a new row.
            binding = (ItemSearchCategoryChildBinding) DataBindingUtil.getBinding(convertView);
        }
        binding.setClassData(cDatas.get(groupPosition).getSubGoodsClasses().get(childPosition));
        // Both branches set visibility and color because a reused row may still show the previous
        // child's selected look.
        if (cDatas.get(groupPosition).getSubGoodsClasses().get(childPosition).isSelected) {
            binding.selectedImage.setVisibility(View.VISIBLE);
            binding.nameText.setTextColor(Color.parseColor("#FFF16E08"));
        } else {
            binding.selectedImage.setVisibility(View.GONE);
            binding.nameText.setTextColor(Color.parseColor("#333333"));
        }
        return binding.getRoot();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return cDatas.get(groupPosition).getSubGoodsClasses().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cDatas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return cDatas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemSearchCategoryBaseBinding binding = null;
        if (convertView == null) {
            binding = (ItemSearchCategoryBaseBinding) DataBindingUtil.inflate(mActivity.getLayoutInflater(),
                    R.layout.item_search_category_base, parent, false);
        } else {
            binding = (ItemSearchCategoryBaseBinding) DataBindingUtil.getBinding(convertView);
        }
        binding.setClassData(cDatas.get(groupPosition));
       // The arrow image is set on every call, since convertView may come from a group in the
       // other expanded state.
       if (isExpanded) {
           binding.arrowImage.setImageResource(R.mipmap.icon_up_hj);
       } else {
           binding.arrowImage.setImageResource(R.mipmap.icon_down_hj);
       }
        return binding.getRoot();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void replaceData(List<ClassDatas> data) {
        // A null or empty list is ignored, so the tree already shown stays and no refresh is sent.
        if (data != null && data.size() > 0) {
            cDatas.clear();
            cDatas.addAll(data);
            notifyDataSetChanged();
        }
    }
}
