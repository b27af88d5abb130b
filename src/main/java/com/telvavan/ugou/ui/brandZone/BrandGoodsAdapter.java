/*
 * Binds brand-zone goods into RecyclerView cells, each with an image area sized from the screen
 * width, a cover image loaded by Glide as a bitmap, a title that may carry a highlighted sales
 * tag, a price with a smaller currency sign, and a sold-out mark. Binding clears the cell's click
 * listener, and only the load-failed or resource-ready callback sets a new one. Those callbacks
 * compare the image view's tag with the bound goods, so a recycled holder ignores results meant
 * for an earlier item. A click goes to openGoodsDetail, which skips sold-out goods and otherwise
 * opens GoodsDetailActivity from the activity on top of ActivityStack.
 */
package com.telvavan.ugou.ui.brandZone;

import android.content.Intent;
import android.databinding.DataBindingUtil;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.BrandGoodsItemBinding;
import com.telvavan.ugou.model.BrandGoodsList;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  品牌专区中的商品适配器
 */
public class BrandGoodsAdapter extends RecyclerView.Adapter<BrandGoodsAdapter.BrandGoodsHolder> {

    /**
     * Backing data, filled by appendGoods and setList; getItemCount reads its size.
     */
    public List<BrandGoodsList.BrandGoodses.Page.BrandGoods> list = new ArrayList<>();

    @Override
    public BrandGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BrandGoodsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_brand_goods,parent,false);
        return new BrandGoodsHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BrandGoodsHolder holder, int position) {
        final BrandGoodsList.BrandGoodses.Page.BrandGoods goods = list.get(position);

        ViewGroup.LayoutParams layoutParams = holder.binding.rlImg.getLayoutParams();
        // The image area is half the screen width minus 2 dp; on a 1080 px wide screen where 2 dp
        // is 6 px that gives 540 - 6 = 534 px.
        layoutParams.height = ScreenMetrics.screenWidth/2 - UiUtils.dp2px(2);
        holder.binding.rlImg.setLayoutParams(layoutParams);

        // The listener is removed so a recycled cell cannot open the goods it showed before; until
        // this item's load ends, a tap does nothing.
        holder.binding.getRoot().setOnClickListener(null);
        // The tag records which goods this view now belongs to, and both load callbacks check it
        // by identity.
        holder.binding.ivGoodsImg.setTag(goods);
        Glide.with(UgouApplication.getContext()).load(goods.coverpic).asBitmap().placeholder(R.drawable.stations04)
                .error(R.drawable.stations04).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A load started for an earlier item that finishes after the holder was rebound
                // stops here, so the cell keeps its current goods.
                if (holder.binding.ivGoodsImg.getTag() != goods) {
                    return;
                }
                holder.binding.ivGoodsImg.setImageResource(R.drawable.stations04);
                // After a failed load the click opens the detail without storing a bitmap, so the
                // application's bitmap field keeps whatever was stored before.
                holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGoodsDetail(goods, holder);
                    }
                });
            }

            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (holder.binding.ivGoodsImg.getTag() != goods) {
                    return;
                }
                holder.binding.ivGoodsImg.setImageBitmap(resource);
                holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loaded bitmap is left on the application instance just before the
                        // detail screen is opened.
                        UgouApplication.getInstance().bitmap = resource;
                        openGoodsDetail(goods, holder);
                    }
                });
            }

            @Override
            public void onStart() {
                // The placeholder is set as the load starts, so a recycled cell does not keep
                // showing the previous goods' image.
                holder.binding.ivGoodsImg.setImageResource(R.drawable.stations04);
            }
        });

        // The sales badge is hidden on every bind and shown again only below, because holders are
        // reused across items.
        holder.binding.ivSalesImage.setVisibility(View.GONE);
        if (TextUtils.isEmpty(goods.salestag)) {
            holder.binding.tvTitle.setText(goods.name);
        } else {
            if (!TextUtils.isEmpty(goods.salesimage)) {
                // The badge is square, one eighth of the screen width less 10 dp on each side.
                holder.binding.ivSalesImage.getLayoutParams().width = (ScreenMetrics.screenWidth - UiUtils.dp2px(10)) / 8;
                holder.binding.ivSalesImage.getLayoutParams().height = (ScreenMetrics.screenWidth - UiUtils.dp2px(10)) / 8;
                holder.binding.ivSalesImage.setVisibility(View.VISIBLE);
                Glide.with(UgouApplication.getContext()).load(goods.salesimage).into(holder.binding.ivSalesImage);
            }
            try {
                // The title text is " tag " + " " + name, and HighlightUtils is given the " tag "
                // segment to style with the two colors; if that throws, the plain name is shown
                // instead.
                SpannableString highlightPlainWord = HighlightUtils.highlightLabelPlain(Color.parseColor("#ffffff"),
                        Color.parseColor("#ea5504"), " " + goods.salestag + " " + " " + goods.name, " "
                                + goods.salestag + " ");
                holder.binding.tvTitle.setText(highlightPlainWord);
            } catch (Exception e) {
                holder.binding.tvTitle.setText(goods.name);
                e.printStackTrace();
            }
        }

        // For a price of 12.5 this builds "￥12.5"; since the sign is the prefix, indexOf gives 0
        // and the span covers only the sign, drawn at 12 sp.
        String realPrice = "￥" + goods.price;
        SpannableStringBuilder builder = new SpannableStringBuilder(realPrice);
        builder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                realPrice.indexOf("￥"), realPrice.indexOf("￥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.binding.tvPrice.setText(builder);
        holder.binding.tvUnit.setText("积分:" + goods.ubean);

        // Goods count as sold out when status is 1 and stock is zero or less; openGoodsDetail uses
        // the same test to block opening.
        if (goods.status == 1 && goods.stock <= 0) {
            // 无库存时显示售罄标记
            holder.binding.ivSaleOut.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivSaleOut.setVisibility(View.GONE);
        }
    }

    private void openGoodsDetail(BrandGoodsList.BrandGoodses.Page.BrandGoods goods, BrandGoodsHolder holder) {
        // Sold-out goods ignore the click, even though the listener is attached.
        if (!(goods.status==1 && goods.stock<=0)) {
            Bundle bundle = new Bundle();
            bundle.putInt("goods_id", goods.godsid);
            bundle.putString("goodsPicUri", goods.coverpic);
            bundle.putString("goodsTitle", goods.name);
            // Price and ubean are passed as doubles parsed from their toString text, so text that
            // is not a number throws NumberFormatException here.
            bundle.putDouble("price", Double.parseDouble(goods.price.toString()));
            bundle.putDouble("ubean", Double.parseDouble(goods.ubean.toString()));
            bundle.putInt("stock", goods.stock);

            Rect sourceBounds = new Rect();
            // The image's on-screen rectangle goes into the intent as its source bounds, and the
            // zero transition below turns off the default activity animation.
            holder.binding.ivGoodsImg.getGlobalVisibleRect(sourceBounds);
            Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
            if (null != bundle) {
                intent.putExtras(bundle);
            }
            intent.setSourceBounds(sourceBounds);
            ActivityStack.getCurrentActivity().startActivity(intent);
            ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach every view of the cell.
     */
    public class BrandGoodsHolder extends RecyclerView.ViewHolder {
        public BrandGoodsItemBinding binding;
        public BrandGoodsHolder(BrandGoodsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A null or empty batch is ignored; otherwise the items are added at the end and the whole
     * list is refreshed.
     */
    public void appendGoods(List<BrandGoodsList.BrandGoodses.Page.BrandGoods> goodsLists) {
        if (null != goodsLists && goodsLists.size() > 0) {
            list.addAll(goodsLists);
            notifyDataSetChanged();
        }
    }

    /**
     * Only a non-empty list replaces the data; passing null or an empty list leaves the old items
     * on screen.
     */
    public void setList(List<BrandGoodsList.BrandGoodses.Page.BrandGoods> goodsLists) {
        if (null != goodsLists && goodsLists.size() > 0) {
            list.clear();
            list.addAll(goodsLists);
            notifyDataSetChanged();
        }
    }
}
