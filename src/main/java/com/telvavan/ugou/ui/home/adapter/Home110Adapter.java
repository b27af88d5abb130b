/*
 * Binds LayoutDatas to item_home_recommend_layout rows for an AdapterView. Only the image height
 * is set from the screen width, and the width stays as declared in XML. addData and replaceData
 * hold the list and trigger refreshes.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.databinding.HomeRecommendItemBinding;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class Home110Adapter extends BaseAdapter {
    private List<LayoutDatas> mLayoutDatas = new ArrayList<>();
    /**
     * Appends and refreshes even for a null list; duplicates are kept.
     */
    public void addData(List<LayoutDatas> datas){
        if(null != datas){
            mLayoutDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }
    /**
     * A null list leaves both the data and the view untouched.
     */
    public void replaceData(List<LayoutDatas> datas){
        if(null != datas){
            mLayoutDatas.clear();
            addData(datas);
        }
    }
    @Override
    public int getCount() {
        return mLayoutDatas.size();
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
        HomeRecommendItemBinding binding = null;
        if(view == null){
             binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_recommend_layout, viewGroup, false);
            view = binding.getRoot();
            view.setTag(binding);
        }else{
            binding = (HomeRecommendItemBinding) view.getTag();
        }
        ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
        // The height is half the screen width less 18dp converted to pixels; at screenWidth 1080
        // that is 540 minus the pixel value of 18dp, the same for every row.
        layoutParams.height = ScreenMetrics.screenWidth/2- UiUtils.dp2px(18);
        binding.imageView.setLayoutParams(layoutParams);
        binding.setDatas(mLayoutDatas.get(i));
        return view;
    }
}
