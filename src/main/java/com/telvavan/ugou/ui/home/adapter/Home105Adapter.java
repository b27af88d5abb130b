/*
 * Fills an AdapterView with LayoutDatas using the item_home_brand_recommendation layout. Each
 * image is sized to a third of the screen width, with a taller 141:125 height. Data arrives
 * through addData or replaceData.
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
import com.telvavan.ugou.databinding.ItemHomeBrandRecommendationBinding;
import com.telvavan.ugou.model.LayoutDatas;

import java.util.ArrayList;
import java.util.List;

public class Home105Adapter extends BaseAdapter {
    private List<LayoutDatas> mLayoutDatas = new ArrayList<>();
    /**
     * Appends with duplicates kept and refreshes even for null; replaceData ignores null and keeps
     * the old rows.
     */
    public void addData(List<LayoutDatas> datas){
        if(null != datas){
            mLayoutDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }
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
        ItemHomeBrandRecommendationBinding brandRecommendationBinding;
        if(null == view){
            // The row is inflated with no parent, so the root's layout_* attributes are not turned
            // into LayoutParams.
            brandRecommendationBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_brand_recommendation, null, false);
            view = brandRecommendationBinding.getRoot();
            view.setTag(brandRecommendationBinding);
        }else{
            brandRecommendationBinding = (ItemHomeBrandRecommendationBinding) view.getTag();
        }

        int width = ScreenMetrics.screenWidth/3;
        //图片大小141:125
        int height = 141*width/125;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
        brandRecommendationBinding.brandImage.setLayoutParams(params);

        LayoutDatas layoutDatas = mLayoutDatas.get(i);
        brandRecommendationBinding.setLayoutDatas(layoutDatas);

        return view;
    }
}
