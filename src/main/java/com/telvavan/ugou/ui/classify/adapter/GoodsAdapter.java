/*
 * Lists goods in either a row layout or a two-column grid, chosen by setRowLayout. Each holder
 * gets a cover image, a title that may carry a sales-tag label or a group-buy prefix, a price with
 * a shrunken currency sign, points, the favoriteText marker and a sold-out overlay. The cover is
 * loaded as a bitmap through Glide into a per-holder target, and the row becomes clickable only
 * once that load succeeds or fails. A click goes through openDetail, which skips sold-out goods
 * and otherwise starts the goods detail activity with the item's fields and the cover's on-screen
 * bounds.
 */
package com.telvavan.ugou.ui.classify.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.model.GoodsDatas;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {
    private List<GoodsDatas> goods = new ArrayList<>();
    /**
     * Picks the item layout in onCreateViewHolder. It must be set before holders are created,
     * because only grid holders look up imgLayout, and onBindViewHolder resizes imgLayout whenever
     * rowLayout is false.
     */
    private boolean rowLayout;
    protected int selectedIndex = -1;

    public GoodsAdapter() {
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (rowLayout) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_goods_details_row, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_goods_details_grid, parent, false);
        }

        final GoodsViewHolder goodsViewHolder = new GoodsViewHolder(view);

        if (!rowLayout) {
            goodsViewHolder.imgLayout = (RelativeLayout) view.findViewById(R.id.rl_imgs);
        }

        goodsViewHolder.img = (ImageView) view.findViewById(R.id.category_goods_details_img);
        goodsViewHolder.saleOutImg = (ImageView) view.findViewById(R.id.category_goods_details_sale_out);
        goodsViewHolder.titleText = (TextView) view.findViewById(R.id.goods_details_title);
        goodsViewHolder.priceText = (TextView) view.findViewById(R.id.goods_details_price);
        goodsViewHolder.uValueText = (TextView) view.findViewById(R.id.goods_details_u_value);
        goodsViewHolder.favoriteText = (TextView) view.findViewById(R.id.favorite_zone);
        goodsViewHolder.salesImg = (ImageView) view.findViewById(R.id.iv_goods_salesimage);
        return goodsViewHolder;
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        final GoodsDatas goodsDatas = goods.get(position);

        // Clears the request started for this holder's previous item, so its late result cannot
        // paint over the recycled row or attach a click to it.
        if (holder.imgTarget != null) {
            Glide.clear(holder.imgTarget);
        }
        // Drops the old item's click listener; a new one is set only inside the load callbacks
        // below, so the row ignores taps while the cover is still loading.
        holder.itemView.setOnClickListener(null);
        holder.imgTarget = Glide.with(UgouApplication.getContext()).load(goodsDatas.getCoverpic()).asBitmap().placeholder(R.drawable.stations04).
                error(R.drawable.stations04).into(
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e,Drawable errorDrawable) {
                        // On failure the placeholder is shown and the row still opens details, but
                        // no bitmap is stored on the application instance.
                        holder.img.setImageResource(R.drawable.stations04);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openDetail(holder,goodsDatas);
                            }
                        });
                    }

                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        //使用Bitmap加载图片
                        holder.img.setImageBitmap(resource);

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The loaded cover is stored on the application instance right
                                // before openDetail, so whatever reads that field afterwards gets
                                // this item's bitmap.
                                UgouApplication.getInstance().bitmap=resource;
                                openDetail(holder,goodsDatas);
                            }
                        });

                    }

                    @Override
                    public void onStart() {
                        //用于在请求开始前 设置占位图
                        holder.img.setImageResource(R.drawable.stations04);
                    }
                }
        );
        //默认出货标图片不显示
        holder.salesImg.setVisibility(View.GONE);
        // Grid cells are square, each side half of the screen width minus 15dp. For example, with
        // a 1080px screen and dp2px(15) giving 45, each side is (1080 - 45) / 2 = 517px, and the
        // sales badge gets a quarter of that, 517 / 4 = 129px, on both sides.
        if (!rowLayout) {
            //计算图片宽高
            holder.imgLayout.getLayoutParams().height = (ScreenMetrics.screenWidth - UiUtils.dp2px(15)) / 2;
            holder.imgLayout.getLayoutParams().width = (ScreenMetrics.screenWidth - UiUtils.dp2px(15)) / 2;


            holder.salesImg.getLayoutParams().width = holder.imgLayout.getLayoutParams().width/4;
            holder.salesImg.getLayoutParams().height = holder.imgLayout.getLayoutParams().width/4;
        }

        // Without gsnum, a sales tag puts a highlighted label before the name and, if salesimage
        // is also set, shows the badge image. With gsnum, a group-buy prefix is built through
        // buildSpannable. Any exception from either span helper falls back to the bare name.
        if(TextUtils.isEmpty(goodsDatas.gsnum)){//不是拼团
            //判断出货标是否有值
            if(TextUtils.isEmpty(goodsDatas.salestag)){
                //不是出货标商品直接显示商品名称
                holder.titleText.setText(goodsDatas.getName());
            }else{
                // The badge stays hidden, from the GONE set above, unless both salestag and
                // salesimage are present.
                if(!TextUtils.isEmpty(goodsDatas.salesimage)){
                    holder.salesImg.setVisibility(View.VISIBLE);
                    Glide.with(UgouApplication.getContext()).load(goodsDatas.salesimage).into(holder.salesImg);
                }
                //是出货标商品处理文本显示
                try {
                    // The label is the tag padded with one space on each side, and the full text
                    // is that label plus one more space and the name. For example, tag "hot" and
                    // name "Tea" give " hot  Tea", with " hot " passed as the part to colour with
                    // the two given colours.
                    SpannableString spannableString = HighlightUtils.highlightLabelPlain(
                            Color.parseColor("#ffffff"),
                            Color.parseColor("#ea5504"),
                            " "+goodsDatas.salestag+"  "+goodsDatas.getName(),
                            " "+goodsDatas.salestag+" ");
                    holder.titleText.setText(spannableString);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.titleText.setText(goodsDatas.getName());
                }
            }
        } else {

            try {
                final SpannableString spannableString = HighlightUtils.buildSpannable(UgouApplication.getContext(), "[拼团] " + goodsDatas.getName());
                holder.titleText.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
                holder.titleText.setText(goodsDatas.getName());
            }
        }

        String priceStr = "￥" + goodsDatas.getPrice();
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder(priceStr);
        //将文字缩小
        priceBuilder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), priceStr.indexOf("￥"), priceStr.indexOf("￥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.priceText.setText(priceBuilder);
        holder.uValueText.setText("积分:" + goodsDatas.getUbean());
        // The favoriteText marker shows only for goods type 2; other types hide it, so recycled
        // rows do not keep it.
        if (goodsDatas.getGoodsType() == 2) {
            holder.favoriteText.setVisibility(View.VISIBLE);
        } else {
            holder.favoriteText.setVisibility(View.GONE);
        }
        LogUtils.error("商品状态:" + goodsDatas.getStatus() + ",商品库存:" + goodsDatas.getStock());
        //状态为1且没有库存时显示售罄图
        if (goodsDatas.getStatus() == 1 && goodsDatas.getStock() <= 0) {
            holder.saleOutImg.setVisibility(View.VISIBLE);
        } else {
            holder.saleOutImg.setVisibility(View.GONE);
        }
    }
    private void openDetail(GoodsViewHolder holder, GoodsDatas goodsDatas) {
        // Mirrors the sold-out test in onBindViewHolder, so an item that shows the overlay ignores
        // taps; the two conditions must change together.
        if (goodsDatas.getStatus() == 1 && goodsDatas.getStock() <= 0) {
            //商品已售罄
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("goods_id", goodsDatas.getGodsid());
        bundle.putString("goodsPicUri", goodsDatas.getCoverpic());
        bundle.putString("goodsTitle", goodsDatas.getName());
        // Price and points are sent as doubles parsed from their string forms, so a value whose
        // toString is not numeric makes parseDouble throw NumberFormatException.
        bundle.putDouble("price", Double.parseDouble(goodsDatas.getPrice().toString()));
        bundle.putDouble("ubean", Double.parseDouble(goodsDatas.getUbean().toString()));
        bundle.putInt("stock",goodsDatas.getStock());
        Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
        Rect imgRect = new Rect();
        // Records where the cover currently sits on screen and hands that rectangle to the detail
        // activity as its source bounds.
        holder.img.getGlobalVisibleRect(imgRect);
        intent.setSourceBounds(imgRect);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ActivityStack.getCurrentActivity().startActivity(intent);
        ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
    }

    /**
     * A null list adds nothing but still notifies; new goods are appended after the existing ones.
     */
    public void addData(List<GoodsDatas> newGoods) {
        if (newGoods != null) {
            goods.addAll(newGoods);
        }
        notifyDataSetChanged();
    }

    public void setRowLayout(boolean rowLayout) {
        this.rowLayout = rowLayout;
    }

    @Override
    public int getItemCount() {
        return goods != null ? goods.size() : 0;
    }

    /**
     * A null argument keeps the current list; otherwise the list is cleared and refilled through
     * addData, which does the single notify.
     */
    public void replaceData(List<GoodsDatas> newGoods) {
        if (newGoods != null) {
            goods.clear();
            addData(newGoods);
        }
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        ImageView saleOutImg;
        ImageView salesImg;
        TextView titleText;
        TextView priceText;
        TextView uValueText;
        RelativeLayout imgLayout;
        TextView favoriteText;
        /**
         * Target of the cover request last started for this holder, kept so the next bind can
         * clear it.
         */
        SimpleTarget<Bitmap> imgTarget;

        public GoodsViewHolder(View itemView) {
            super(itemView);

        }
    }
}
