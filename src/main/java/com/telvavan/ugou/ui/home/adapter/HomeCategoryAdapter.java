/*
 * Plain AdapterView adapter that binds each LayoutDatas to an item_home_category row and applies
 * no sizing, so dimensions come from the layout XML. The binding is stored in the row's tag, so
 * reused rows skip inflation.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemHomeCategoryBinding;
import com.telvavan.ugou.model.LayoutDatas;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryAdapter extends BaseAdapter {
    private List<LayoutDatas> mLayoutDatasList = new ArrayList<>();
    /**
     * Appends datas with duplicates kept, and refreshes even when datas is null.
     */
    public void addData(List<LayoutDatas> datas){
        if(null != datas){
            mLayoutDatasList.addAll(datas);
        }
        notifyDataSetChanged();
    }
    /**
     * A null list is ignored with no refresh; otherwise the list is cleared and refilled through
     * addData.
     */
    public void replaceData(List<LayoutDatas> datas){
        if(null != datas){
            mLayoutDatasList.clear();
            addData(datas);
        }
    }

    @Override
    public int getCount() {
        return null != mLayoutDatasList?mLayoutDatasList.size():0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemHomeCategoryBinding binding;
        // A null view means a fresh row; any other view is taken to carry an
        // ItemHomeCategoryBinding in its tag.
        if(null == view){
            binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_category, viewGroup, false);
            view = binding.getRoot();
            view.setTag(binding);
        }else {
            binding = (ItemHomeCategoryBinding) view.getTag();
        }

        // binding variable id of the item data
        binding.setVariable(78,mLayoutDatasList.get(i));
        return view;
    }
}
