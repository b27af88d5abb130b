/*
 * Drives a two-level ExpandableListView of goods categories. Each group row binds a ClassDatas
 * from the list, and each group has a single child row holding a grid. That child binds the same
 * group category and gives its grid a new Level3CategoryAdapter over the group's sub-categories.
 * Each grid cell shows a Glide-loaded cover and name and, when tapped, starts GoodsListActivity
 * with the sub-category id under "goods_list_id". addData and replaceData fill the group list and
 * notify the list view.
 */
package com.telvavan.ugou.ui.classify.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.GoodsCategoryGroupBinding;
import com.telvavan.ugou.databinding.ItemGoodsCategoryChildBinding;
import com.telvavan.ugou.databinding.ItemLevel3SubCategoryBinding;
import com.telvavan.ugou.model.ClassDatas;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryExpandableListViewAdapter extends BaseExpandableListAdapter {

    private List<ClassDatas> groups = new ArrayList<>();

    public GoodsCategoryExpandableListViewAdapter() {
    }

    /**
     * A null list adds nothing but still notifies; new groups are appended after existing ones.
     */
    public void addData(List<ClassDatas> goodsClassDatas) {
        if (goodsClassDatas != null) {
            groups.addAll(goodsClassDatas);
        }

        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns a sub-category by index, but with one child per group (see getChildrenCount) the
        // list only asks for index 0.
        return groups.get(groupPosition).getSubGoodsClasses().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list view does not rely
        // on them across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemGoodsCategoryChildBinding childBinding;
        if (convertView == null) {
            childBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_goods_category_child, parent, false);
            convertView = childBinding.getRoot();
            convertView.setTag(childBinding);
        } else {
            childBinding = (ItemGoodsCategoryChildBinding) convertView.getTag();
        }

        ClassDatas classDatas = groups.get(groupPosition);

        // 36: binding variable id of the category data
        childBinding.setVariable(36, classDatas);

        List<ClassDatas> subGoodsClasses = classDatas.getSubGoodsClasses();
        // A fresh grid adapter is built on every call, including for a recycled child view, so the
        // grid always reflects the sub-categories of the group now shown.
        Level3CategoryAdapter level3CategoryAdapter = new Level3CategoryAdapter(subGoodsClasses);
        childBinding.categoryGrid.setAdapter(level3CategoryAdapter);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ClassDatas> subGoodsClasses = groups.get(groupPosition).getSubGoodsClasses();
        // Always one child per group: all sub-categories are drawn inside that one child's grid
        // rather than as separate child rows.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GoodsCategoryGroupBinding groupBinding;
        if (convertView == null) {
            groupBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_goods_category_group, parent, false);
            convertView = groupBinding.getRoot();
            convertView.setTag(groupBinding);
        } else {
            groupBinding = (GoodsCategoryGroupBinding) convertView.getTag();
        }
        // 36: binding variable id of the category data
        groupBinding.setVariable(36, groups.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable by the list; taps are handled by the click listeners on
        // the grid cells.
        return false;
    }

    public void replaceData(List<ClassDatas> classDatas) {
        // A null argument keeps the current groups; otherwise they are cleared and refilled, with
        // a single notify from addData.
        if (classDatas != null) {
            groups.clear();
            addData(classDatas);
        }
    }

    /**
     * Grid adapter for one group's sub-categories; getCount and getView both read the list passed
     * to the constructor.
     */
    class Level3CategoryAdapter extends BaseAdapter {
        private List<ClassDatas> data = new ArrayList<>();
        private List<ClassDatas> subGoodsClasses;

        public Level3CategoryAdapter(List<ClassDatas> subGoodsClasses) {
            this.subGoodsClasses = subGoodsClasses;
        }

        public void addData(List<ClassDatas> classDatas) {
            if (classDatas != null) {
                data.addAll(classDatas);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A group whose sub-category list is null gets an empty grid.
            return subGoodsClasses == null ? 0 : subGoodsClasses.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemLevel3SubCategoryBinding itemLevel3SubCategoryBinding;

            if (convertView == null) {
                itemLevel3SubCategoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_level3_sub_category, null, false);
                convertView = itemLevel3SubCategoryBinding.getRoot();
                convertView.setTag(itemLevel3SubCategoryBinding);
            } else {
                itemLevel3SubCategoryBinding = (ItemLevel3SubCategoryBinding) convertView.getTag();
            }

            final ClassDatas classDatas = subGoodsClasses.get(position);

            Glide.with(UgouApplication.getContext()).load(classDatas.getCoverpic()).into(itemLevel3SubCategoryBinding.cateImage);
            itemLevel3SubCategoryBinding.cateName.setText(classDatas.getName());

            Bundle bundle = new Bundle();
            // The bundle is built on each bind and captured by the listener, so a reused cell
            // opens the sub-category it currently shows.
            bundle.putInt("goods_list_id", classDatas.getGclsid());

            convertView.setOnClickListener((v) -> {
                ActivityUtils.startActivity(GoodsListActivity.class, bundle);
            });

            return convertView;
        }
    }
}
