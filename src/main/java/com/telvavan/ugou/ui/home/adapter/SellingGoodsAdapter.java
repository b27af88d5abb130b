/*
 * Binds LayoutDatas to item_home_selling_goods rows for an AdapterView. Each image fills the row
 * width, and its height is derived from a 702:438 design size. Lists come in through addData or
 * replaceData, and rows reuse the binding stored in their tag.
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
import com.telvavan.ugou.databinding.HomeSellingGoodsBinding;
import com.telvavan.ugou.model.LayoutDatas;

import java.util.ArrayList;
import java.util.List;

public class SellingGoodsAdapter extends BaseAdapter {
    private List<LayoutDatas> mLayoutDatasList = new ArrayList<>();
    /**
     * Appends with duplicates kept, and refreshes even for a null list.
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
        HomeSellingGoodsBinding binding;
        if(null == view){
            binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_home_selling_goods, viewGroup, false);
            view = binding.getRoot();
            view.setTag(binding);
        }else {
            binding = (HomeSellingGoodsBinding) view.getTag();
        }
        //图片大小 702*438  宽:高
        int height = 438*(ScreenMetrics.screenWidth*702/750)/702;
        // The width is MATCH_PARENT, so only the height comes from the formula; the new params
        // also drop any XML margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
        binding.imageView.setLayoutParams(params);

        // binding variable id of the item data
        binding.setVariable(78,mLayoutDatasList.get(i));
        return view;
    }
}
