/*
 * Feeds a list of LayoutDatas into item_home_brand_recommendation rows for an AdapterView and
 * sizes each image as a square scaled to the screen width. Callers fill the list through addData
 * or replaceData, and getView reuses the binding that is cached in each row's tag.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.databinding.ItemHomeBrandRecommendationBinding;
import com.telvavan.ugou.model.LayoutDatas;

import java.util.ArrayList;
import java.util.List;

public class BrandRecommendationAdapter extends BaseAdapter {
    private List<LayoutDatas> mLayoutDatasList = new ArrayList<>();
    /**
     * Appends datas with any duplicates kept, and notifies even when datas is null, so a null call
     * only triggers a redraw.
     */
    public void addData(List<LayoutDatas> datas){
        if(null != datas){
            mLayoutDatasList.addAll(datas);
        }
        notifyDataSetChanged();
    }
    /**
     * A null list is ignored entirely, so the old rows stay and no refresh is sent; otherwise the
     * list is cleared and addData refills it and notifies.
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
        ItemHomeBrandRecommendationBinding binding;
        if(null == view){
            binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_brand_recommendation, viewGroup, false);
            view = binding.getRoot();
            view.setTag(binding);
        }else {
            binding = (ItemHomeBrandRecommendationBinding) view.getTag();
        }
        //图片宽178
        ViewGroup.LayoutParams lp = binding.brandImage.getLayoutParams();
        // This is 178 parts of a 750-wide design, multiplied before dividing so integer division
        // loses less; at screenWidth 1080, 1080*178/750 = 256 px for both sides.
        lp.width = ScreenMetrics.screenWidth * 178 / 750;
        lp.height = ScreenMetrics.screenWidth * 178 / 750;
        binding.brandImage.setLayoutParams(lp);

        // binding variable id of the item data
        binding.setVariable(78,mLayoutDatasList.get(i));
        return view;
    }
}
