/*
 * Binds a list of BrandGoods cells and loads each cover with Glide into a target kept on the
 * holder. This adapter does not navigate itself: it forwards taps to an OnGoodsClickListener
 * together with the position. A cell gets a click listener only if the listener was set by the
 * time its cover load finished or failed. addData appends and replaceData clears then appends;
 * both end in one notifyDataSetChanged.
 */
package com.telvavan.ugou.ui.goodsDetail.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.HorizontalGoodsScrollItemBinding;
import com.telvavan.ugou.model.BrandGoodsList;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalGoodsAdapter extends RecyclerView.Adapter<HorizontalGoodsAdapter.HorizontalGoodsViewHolder> {

    private List<BrandGoodsList.BrandGoodses.Page.BrandGoods> mLayoutDatas = new ArrayList<>();

    private OnGoodsClickListener listener;

    @Override
    public HorizontalGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HorizontalGoodsScrollItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_horizontal_goods_scroll_layout, parent, false);
        return new HorizontalGoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final HorizontalGoodsViewHolder holder, final int position) {
        // Fetched once and reused for the binding, the cover URL and nothing else; taps report
        // only the position.
        final BrandGoodsList.BrandGoodses.Page.BrandGoods goods = mLayoutDatas.get(position);
        holder.binding.setGoods(goods);
        // Cancels the previous load on this holder so a late result cannot set the wrong bitmap or
        // listener on a recycled cell.
        if (holder.target != null) {
            Glide.clear(holder.target);
        }
        // Cleared so a recycled cell has no click action until its new cover load ends.
        holder.binding.getRoot().setOnClickListener(null);
        // No placeholder or error drawable is set on this request; onStart and onLoadFailed draw
        // stations04 into imageView by hand.
        holder.target = Glide.with(UiUtils.getContext())
                .load(goods.coverpic)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.binding.imageView.setImageBitmap(resource);
                        // The listener is read when the load completes. A listener set later
                        // reaches only cells whose loads finish afterwards or that are bound
                        // again.
                        if (listener != null) {
                            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    // The decoded cover is stored on the application object before
                                    // the tap is forwarded; the failure path does not touch it.
                                    UgouApplication.getInstance().bitmap = resource;
                                    listener.onItemClick(v, position);
                                }
                            });
                        }
                    }

                    @Override public void onStart() {
                        holder.binding.imageView.setImageResource(R.drawable.stations04);
                    }

                    @Override public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        holder.binding.imageView.setImageResource(R.drawable.stations04);
                        if (listener != null) {
                            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    listener.onItemClick(v, position);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Takes effect on the next load completion per cell, not on cells already showing their cover.
     */
    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends to the existing rows. A null list adds nothing but still triggers a full redraw.
     */
    public void addData(List<BrandGoodsList.BrandGoodses.Page.BrandGoods> classifyGoodses) {
        if (classifyGoodses != null) {
            mLayoutDatas.addAll(classifyGoodses);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mLayoutDatas.size();
    }

    /**
     * A null list leaves the current rows in place and sends no notification. Otherwise the rows
     * are cleared and refilled through addData, which notifies once.
     */
    public void replaceData(List<BrandGoodsList.BrandGoodses.Page.BrandGoods> classifyGoodses) {
        if (classifyGoodses != null) {
            mLayoutDatas.clear();
            addData(classifyGoodses);
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class HorizontalGoodsViewHolder extends RecyclerView.ViewHolder {
        HorizontalGoodsScrollItemBinding binding;
        /**
         * Glide target of this cell's current load, kept so the next bind can clear it.
         */
        SimpleTarget<Bitmap> target;

        public HorizontalGoodsViewHolder(HorizontalGoodsScrollItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the tapped root view and the position the cell was bound with.
     */
    public interface OnGoodsClickListener {
        void onItemClick(View view, int position);
    }
}
