/*
 * RecyclerView adapter that shows LayoutDatas as image-and-title cards in
 * item_category_horizontal_layout, styled by a LayoutStyle and a LayoutAreas given at
 * construction. onCreateViewHolder applies the style's margins and background once per holder.
 * onBindViewHolder sizes the image and title, then binds the data and the area. Clicks go to a
 * listener set with setOnItemClickListener, and the list is filled through addData or replaceData.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.databinding.ItemCategoryHorizontalLayoutBinding;
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.model.LayoutStyle;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryHorizontalAdapter extends RecyclerView.Adapter<CategoryHorizontalAdapter.CategoryHorizontalViewHolder> {


    private HorizontalScrollAdapter.OnItemClickListener onItemClickListener;
    private List<LayoutDatas> mLayoutDatas = new ArrayList<>();
    /**
     * The no-argument constructor leaves both fields null; onBindViewHolder falls back to fixed
     * ratios when layoutStyle is null, but onCreateViewHolder needs it set.
     */
    LayoutStyle layoutStyle;
    LayoutAreas layoutAreas;
    public CategoryHorizontalAdapter(){}
    public CategoryHorizontalAdapter(LayoutStyle layoutStyle, LayoutAreas layoutAreas) {
        this.layoutStyle = layoutStyle;
        this.layoutAreas = layoutAreas;
    }

    @Override
    public CategoryHorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_category_horizontal_layout, parent, false);
        //设置每个item的margin值
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top and bottom margins come from the style, cast to int and passed through
        // UiUtils.px2dp; left and right stay 0.
        lp.setMargins(0, UiUtils.px2dp((int) layoutStyle.getMarginTop()),0,UiUtils.px2dp((int) layoutStyle.getMarginBottom()));
        binding.getRoot().setLayoutParams(lp);
        // An empty or null colour string keeps the layout's own background; a non-empty one must
        // be parseable by Color.parseColor, which throws on bad input.
        if(!TextUtils.isEmpty(layoutStyle.getBackgroundColor()))
        binding.getRoot().setBackgroundColor(Color.parseColor(layoutStyle.getBackgroundColor()));
        return new CategoryHorizontalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CategoryHorizontalViewHolder holder,final int position) {
        LayoutDatas datas = mLayoutDatas.get(position);
        int width;
        int height;
        if (layoutStyle == null) {
             // Without a style the size is 101 and 106 parts of a 375-wide design; at screenWidth
             // 1080 that gives 290 by 305 px.
             width = ScreenMetrics.screenWidth * 101 / 375;
             height = ScreenMetrics.screenWidth * 106 / 375;
        } else {
             width = UiUtils.getLineWidth(layoutStyle);
             height = UiUtils.getDataHeight(layoutStyle);
        }
        holder.binding.ivImage.setLayoutParams(new LinearLayout.LayoutParams(width,height));
        // The title gets the image's width so the two line up in each card.
        holder.binding.tvTitle.setWidth(width);
        holder.binding.setDatas(datas);
        holder.binding.setAreas(layoutAreas);

        // position is captured when the row is bound, and the listener is called without a null
        // check, so it must be set before any tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position);
            }
        });
    }
    public void setOnItemClickListener(HorizontalScrollAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class CategoryHorizontalViewHolder extends RecyclerView.ViewHolder{
        ItemCategoryHorizontalLayoutBinding binding;
        public CategoryHorizontalViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            // The cast holds because onCreateViewHolder always inflates
            // item_category_horizontal_layout.
            binding = (ItemCategoryHorizontalLayoutBinding) itemView;
        }
    }

    /**
     * Appends with duplicates kept, and refreshes even for a null list.
     */
    public void addData(List<LayoutDatas> datas){
        if(null != datas){
            mLayoutDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mLayoutDatas.size();
    }

    /**
     * A null list leaves the current cards and sends no refresh.
     */
    public void replaceData(List<LayoutDatas> datas){
        if(null != datas){
            mLayoutDatas.clear();
            addData(datas);
        }
    }
}
