/*
 * Shows brand goods in a RecyclerView, one cell per goods entry, with cover image, title, price,
 * points and a sold-out badge. onBindViewHolder sizes each cell from the screen width and starts
 * an asynchronous Glide load of the cover. The load's callbacks set the image and attach the click
 * listener that calls openGoodsDetail. Each holder keeps the goods it was last bound to, so
 * callbacks that arrive after the holder has been recycled are ignored. appendList and setList
 * fill the shared list and refresh every cell.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.BrandGoodsItemBinding;
import com.telvavan.ugou.model.PreferentialBean;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandGoodsAdapter extends RecyclerView.Adapter<BrandGoodsAdapter.BrandGoodsViewHolder> {

    /**
     * Backing data in display order; callers may also change it directly, without notifying the
     * adapter.
     */
    public List<PreferentialBean.Data.GoodsListData.Page.ListGoods> list;

    public BrandGoodsAdapter() {
        list = new ArrayList<>();
    }

    @Override
    public BrandGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       BrandGoodsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_brand_goods, parent, false);
      return new BrandGoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BrandGoodsViewHolder holder, int position) {
        // The cell is a square half the screen wide, less 2dp, and the sales badge is a quarter of
        // that side. For example, with screenWidth 1080 and 2dp equal to 6px, the height is 534
        // and the badge is 133 by 133 after integer division.
        final PreferentialBean.Data.GoodsListData.Page.ListGoods goods = list.get(position);

        ViewGroup.LayoutParams layoutParams = holder.binding.rlImg.getLayoutParams();
        layoutParams.height = ScreenMetrics.screenWidth /2  - UiUtils.dp2px(2);
        holder.binding.ivSalesImage.getLayoutParams().width = layoutParams.height/4;
        holder.binding.ivSalesImage.getLayoutParams().height = layoutParams.height/4;
        holder.binding.rlImg.setLayoutParams(layoutParams);

        // This records which goods the holder now shows; the Glide callbacks below compare against
        // it, because a recycled holder may finish an older load after it has been bound to
        // different goods.
        holder.boundGoods = goods;
        // Loading as a bitmap into a SimpleTarget hands the decoded bitmap to this code instead of
        // straight to the view. The click listener is attached only once the load has failed or
        // finished.
        Glide.with(UgouApplication.getContext()).load(goods.coverpic).asBitmap()
                .placeholder(R.drawable.stations04) .error(R.drawable.stations04)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (holder.boundGoods != goods) {
                            return;
                        }
                        holder.binding.ivGoodsImg.setImageResource(R.drawable.stations04);
                        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               openGoodsDetail(goods, holder);
                            }
                        });
                    }

                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (holder.boundGoods != goods) {
                            return;
                        }
                        holder.binding.ivGoodsImg.setImageBitmap(resource);
                        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stores the loaded cover on the application instance before the
                                // detail screen is opened.
                                UgouApplication.getInstance().bitmap = resource;
                                openGoodsDetail(goods, holder);
                            }
                        });
                    }

                    @Override
                    public void onStart() {
                        // Resets the cell to the placeholder at the start of each load, so a
                        // recycled cell does not keep showing the previous goods' cover.
                        holder.binding.ivGoodsImg.setImageResource(R.drawable.stations04);
                    }
                });
        // The badge is hidden first and shown again only for goods that have both a sales tag and
        // a sales image, because a recycled cell may have shown it before.
        holder.binding.ivSalesImage.setVisibility(View.GONE);
        if(TextUtils.isEmpty(goods.salestag)){
            holder.binding.tvTitle.setText(goods.name);
        }else{
            if(!TextUtils.isEmpty(goods.salesimage)){
                holder.binding.ivSalesImage.setVisibility(View.VISIBLE);
                Glide.with(UgouApplication.getContext()).load(goods.salesimage).into(holder.binding.ivSalesImage);
            }
            try {
                // Builds " tag  name" and highlights the " tag " part, drawn in white on the
                // orange color; if highlighting throws, the plain name is shown instead.
                SpannableString spannableString = HighlightUtils.highlightLabelPlain(Color.parseColor("#ffffff"),
                        Color.parseColor("#ea5504"), " " + goods.salestag + "  " + goods.name, " " + goods.salestag + " ");
                holder.binding.tvTitle.setText(spannableString);
            }catch (Exception e) {
                holder.binding.tvTitle.setText(goods.name);
                e.printStackTrace();
            }
        }
        // The currency sign is always at index 0, so the span covers only that character and draws
        // it at 12sp. For a price of 12.5, only the sign of "￥" plus the formatted 12.5 is shown
        // smaller.
        String price_symbol = "￥"+ CommonUtils.formatDecimal(goods.price);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(price_symbol);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), price_symbol.indexOf("￥"), price_symbol.indexOf("￥") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.binding.tvPrice.setText(spannableStringBuilder);
        holder.binding.tvUnit.setText("积分:"+ CommonUtils.formatDecimal(goods.ubean));
        // Goods count as sold out only when status is 1 and stock is zero or less; openGoodsDetail
        // checks the same condition and does nothing for them.
        if(goods.status == 1 && goods.stock <= 0){
            holder.binding.ivSaleOut.setVisibility(View.VISIBLE);
        }else{
            holder.binding.ivSaleOut.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the detail screen with the goods id, cover URL, title and stock in the extras. The
     * image's on-screen rectangle is passed as the source bounds. overridePendingTransition(0, 0)
     * turns off the default window animation.
     */
    private void openGoodsDetail(PreferentialBean.Data.GoodsListData.Page.ListGoods goods, BrandGoodsViewHolder holder) {

        if(goods.status == 1 && goods.stock <= 0){
            return;
        }

        Bundle info = new Bundle();
        info.putInt("goods_id", goods.godsid);
        info.putString("goodsPicUri", goods.coverpic);
        info.putString("goodsTitle", goods.name);
        info.putInt("stock", goods.stock);
        Rect startBounds = new Rect();
        holder.binding.ivGoodsImg.getGlobalVisibleRect(startBounds);
        Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
        if (info != null)
            intent.putExtras(info);
        intent.setSourceBounds(startBounds);
        ActivityStack.getCurrentActivity().startActivity(intent);
        ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Null or empty input is ignored; otherwise the items are added after the existing ones and
     * every cell is redrawn.
     */
    public void appendList(List<PreferentialBean.Data.GoodsListData.Page.ListGoods> list) {
        if(list != null && list.size() > 0){
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents only when the new list is non-empty, so passing null or an empty list
     * keeps the current items on screen.
     */
    public void setList(List<PreferentialBean.Data.GoodsListData.Page.ListGoods> list) {
        if(list != null && list.size() > 0){
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public class BrandGoodsViewHolder extends RecyclerView.ViewHolder {

        public BrandGoodsItemBinding binding;
        /**
         * The goods this holder was last bound to, read by the image callbacks to drop stale
         * results.
         */
        PreferentialBean.Data.GoodsListData.Page.ListGoods boundGoods;

       public BrandGoodsViewHolder(BrandGoodsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
