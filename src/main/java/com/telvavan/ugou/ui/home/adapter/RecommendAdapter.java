/*
 * Binds LayoutDatas to item_home_recommend rows for an AdapterView. Each image gets a fixed
 * 346:176 box, scaled from a 750-wide design to the current screen width. Lists come in through
 * addData or replaceData.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.databinding.ItemHomeRecommendBinding;
import com.telvavan.ugou.model.LayoutDatas;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseAdapter {
    private List<LayoutDatas> mLayoutDatasList = new ArrayList<>();
    /**
     * Appends with duplicates kept, and refreshes even when datas is null.
     */
    public void addData(List<LayoutDatas> datas){
        if(null != datas){
            mLayoutDatasList.addAll(datas);
        }
        notifyDataSetChanged();
    }
    /**
     * A null list is ignored with no refresh.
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
        ItemHomeRecommendBinding binding;
        if(null == view){
            binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_recommend, viewGroup, false);
            view = binding.getRoot();
            view.setTag(binding);
        }else {
            binding = (ItemHomeRecommendBinding) view.getTag();
        }
        //图片大小 346*176
        int width = 346*ScreenMetrics.screenWidth/750;
        int height =176*ScreenMetrics.screenWidth/750;
        // New LinearLayout params replace the XML ones on every bind, so any margins set on
        // recommendImage in the layout are dropped.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
        binding.recommendImage.setLayoutParams(params);

        // binding variable id of the item data
        binding.setVariable(78,mLayoutDatasList.get(i));
        return view;
    }
}
