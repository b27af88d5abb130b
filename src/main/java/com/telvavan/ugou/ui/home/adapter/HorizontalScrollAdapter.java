/*
 * Shows a horizontal row of product cards, each sized from the screen width against a 375-unit
 * design width and bound to one LayoutDatas through data binding. Clicks report the bound position
 * to an OnItemClickListener that the owner sets. addData appends items and replaceData swaps in a
 * new list.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.databinding.HorizontalScrollItemBinding;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalScrollAdapter extends RecyclerView.Adapter<HorizontalScrollAdapter.HorizontalScrollViewHolder> {

    private List<LayoutDatas> mLayoutDatas = new ArrayList<>();

    private OnItemClickListener itemClickListener;


    public HorizontalScrollAdapter() {

    }

    @Override
    public HorizontalScrollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HorizontalScrollItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_horizontal_scroll_layout, parent, false);

        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenMetrics.screenWidth * 178 / 375);

        return new HorizontalScrollViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HorizontalScrollViewHolder holder, final int position) {

        // Multiplying before dividing keeps integer precision. For screenWidth 1080, the image is
        // 1080*101/375 = 290 wide and 1080*106/375 = 305 high.
        final int imWidth = ScreenMetrics.screenWidth * 101 / 375;
        final int imHeight = ScreenMetrics.screenWidth * 106 / 375;



        // The card is 10dp wider than its image, which leaves a gap between neighbouring cards.
        holder.binding.layout.getLayoutParams().width = imWidth + UiUtils.dp2px(10);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imWidth, imHeight);
        holder.binding.imageView.setLayoutParams(lp);

        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(imWidth, imHeight);
        holder.binding.imageLayout.setLayoutParams(imageLayoutParams);
        // OR-ing in the strike-through flag keeps the paint's other flags, and setting it again on
        // a recycled holder has no further effect.
        holder.binding.costPriceText.getPaint().setFlags(holder.binding.costPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        final LayoutDatas datas = mLayoutDatas.get(position);
        holder.binding.setDatas(datas);
        // The position captured here is the one at bind time. A listener must be set before any
        // card is clicked, because onClick calls it without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null input adds nothing, but the adapter is still refreshed.
     */
    public void addData(List<LayoutDatas> list) {
        if (list != null) {
            mLayoutDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mLayoutDatas.size();
    }


    /**
     * A null list leaves the current data untouched; otherwise the data is cleared and refilled
     * through addData, which refreshes the view.
     */
    public void replaceData(List<LayoutDatas> list) {
        if (list != null) {
            mLayoutDatas.clear();
            addData(list);
        }
    }

    public class HorizontalScrollViewHolder extends RecyclerView.ViewHolder {

        HorizontalScrollItemBinding binding;

        public HorizontalScrollViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (HorizontalScrollItemBinding) binding;
        }
    }
}
