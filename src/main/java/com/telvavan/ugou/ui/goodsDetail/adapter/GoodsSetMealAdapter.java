/*
 * Shows the set-meal items of a goods detail page as bound rows and opens a new goods detail
 * screen when a row is tapped. replaceData swaps the whole backing list and redraws it.
 * onBindViewHolder binds the item and starts a Glide bitmap load into a per-holder target. It
 * installs the click listener only once that load finishes or fails, so a row has no click action
 * while its cover is still loading. A tap after a successful load first stores the bitmap on the
 * application object, then calls openGoodsDetail, which also trims the application's queue of open
 * detail activities.
 */
package com.telvavan.ugou.ui.goodsDetail.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.GoodsDetailGroupProductsBinding;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsSetMealAdapter extends RecyclerView.Adapter<GoodsSetMealAdapter.GoodsSetMealViewHolder> {
    /**
     * Owned by the adapter: replaceData copies the caller's items into it, so later changes to the
     * caller's list do not reach the rows.
     */
    private List<GoodsDetailV2.Goodsdetail2.GoodsSetMealInfos> list = new ArrayList<>();

    @Override public GoodsSetMealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsDetailGroupProductsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_goods_detail_group_products, parent, false);
        return new GoodsSetMealViewHolder(binding);
    }

    /**
     * Delegates to the base class, so every row has the same view type and uses one layout.
     */
    @Override public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override public void onBindViewHolder(final GoodsSetMealViewHolder holder, final int position) {
        holder.binding.setVariable(64, list.get(position));
        // Clearing the listener first means a recycled holder cannot open its previous item while
        // the new cover is loading.
        holder.binding.contentLayout.setOnClickListener(null);
        // Cancels the load still pending for this holder's previous item, so a late result cannot
        // overwrite this row's image or click listener.
        if (holder.coverTarget != null) {
            Glide.clear(holder.coverTarget);
        }
        // The request sets placeholder and error drawables, but a SimpleTarget has no view, so the
        // callbacks below draw stations04 into itemImage themselves.
        holder.coverTarget = Glide.with(UgouApplication.getContext())
                .load(list.get(position).coverPic)
                .asBitmap()
                .placeholder(R.drawable.stations04)
                .error(R.drawable.stations04)
                .into(new SimpleTarget<Bitmap>() {
                    @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.binding.itemImage.setImageBitmap(resource);
                        holder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                // Only the success path stores the decoded cover on the
                                // application object; the failure path leaves that field as it
                                // was.
                                UgouApplication.getInstance().bitmap = resource;
                                openGoodsDetail(holder, position);
                            }
                        });
                    }

                    @Override public void onStart() {
                        holder.binding.itemImage.setImageResource(R.drawable.stations04);
                    }

                    @Override public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        holder.binding.itemImage.setImageResource(R.drawable.stations04);
                        holder.binding.contentLayout.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                openGoodsDetail(holder, position);
                            }
                        });
                    }
                });
        // The else branch matters because a recycled holder may have been the last row before.
        // Example: with 3 items, positions 0 and 1 show addLayout and position 2 hides it.
        if(position == list.size() - 1){
            holder.binding.addLayout.setVisibility(View.GONE);
        }
        else{
            holder.binding.addLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces every row and redraws the whole list; an empty list clears the adapter.
     */
    public void replaceData(List<GoodsDetailV2.Goodsdetail2.GoodsSetMealInfos> goodses) {
        list.clear();
        list.addAll(goodses);
        notifyDataSetChanged();
    }

    public static class GoodsSetMealViewHolder extends RecyclerView.ViewHolder {
        public GoodsDetailGroupProductsBinding binding;
        /**
         * Glide target of the load this holder currently owns, kept so the next bind can clear it.
         */
        SimpleTarget<Bitmap> coverTarget;

        public GoodsSetMealViewHolder(GoodsDetailGroupProductsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Builds the extras from the tapped item, passes the cover's on-screen rectangle as the
     * intent's source bounds, and starts the detail screen from the current top activity.
     */
    private void openGoodsDetail(GoodsSetMealViewHolder holder, int position) {
        // keep at most three goods detail pages open
        if (UgouApplication.getInstance().goodsDetailActivitys.size() >= 3) {
            // Only the oldest queued activity is removed and finished, and only one per tap.
            UgouApplication.getInstance().goodsDetailActivitys.removeFirst().finish();
        }
        Bundle bundle = new Bundle();
        // godsId is parsed to an int here; the other extras are passed as stored.
        bundle.putInt("goods_id", Integer.valueOf(list.get(position).godsId));
        bundle.putString("goodsPicUri", list.get(position).coverPic);
        bundle.putString("goodsTitle", list.get(position).name);
        bundle.putDouble("price", list.get(position).price);
        Rect rect = new Rect();
        // Read at tap time, so the rectangle reflects where the cover is on screen at that moment.
        holder.binding.itemImage.getGlobalVisibleRect(rect);
        Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setSourceBounds(rect);
        ActivityStack.getCurrentActivity().startActivity(intent);
        // Passing 0, 0 turns off the window transition animation for this start.
        ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
    }
}
