/*
 * A list adapter for hot group-buy goods. addData appends rows, and replaceData clears the list
 * and then appends. getView binds each row and loads its cover bitmap with Glide. The click
 * handler is attached only when that load succeeds or fails. On success the loaded bitmap is
 * stored on the application instance before GoodsDetailActivity starts.
 */
package com.telvavan.ugou.ui.fightGroup.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.HotPintuanGoodsBinding;
import com.telvavan.ugou.model.HotGroupGoodsDataBean;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class HotPinTuanGoodsAdapter extends BaseAdapter {
    private List<HotGroupGoodsDataBean.Data.Page.ListData> mGoodsDatas = new ArrayList<>();

    public void addData(List<HotGroupGoodsDataBean.Data.Page.ListData> addDatas) {
        // A null batch adds nothing, but the adapter still notifies.
        if (addDatas != null)
            mGoodsDatas.addAll(addDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGoodsDatas != null ? mGoodsDatas.size() : 0;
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
        final HotPintuanGoodsBinding viewBinding;
        if (view == null) {
            viewBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                    R.layout.item_hot_pintuan_goods, viewGroup, false);
            // The binding is kept in the view's tag so a recycled view can get it back in the else
            // branch.
            view=viewBinding.getRoot();
            view.setTag(viewBinding);
        } else
            viewBinding = (HotPintuanGoodsBinding) view.getTag();

        final HotGroupGoodsDataBean.Data.Page.ListData data = mGoodsDatas.get(i);
        // Image height is half the screen width less 15dp; for example, a 1080px-wide screen at
        // density 3 gives 540 - 45 = 495px. The shared LayoutParams object is changed in place on
        // every bind.
        viewBinding.imageLayout.getLayoutParams().height = ScreenMetrics.screenWidth / 2 - UiUtils.dp2px(15);
        viewBinding.yipingText.setText("已拼" + data.joincount + "件");
        try {
            SpannableString str = HighlightUtils
                    .buildSpannable(viewGroup.getContext(),"[拼团] "+ data.name);
            viewBinding.nameText.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
            viewBinding.nameText.setText(data.name);
        }
        // The sold-out mark shows only when status is 1 and stock is zero or below. Both branches
        // set visibility so a recycled row does not keep the last value.
        if (data.status==1 && data.stock<=0)
            viewBinding.saleOutImage.setVisibility(View.VISIBLE);
        else
            viewBinding.saleOutImage.setVisibility(View.GONE);
        // Must run before the Glide load so the callbacks' getData() identity check can match this
        // row.
        viewBinding.setData(data);

        final View rootView = view;
        Glide.with(UiUtils.getContext()).load(data.coverpic).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A recycled view may already be bound to another row when the load ends; this
                // identity check drops the stale result so that row's image and click are left
                // alone.
                if (viewBinding.getData() != data)
                    return;
                viewBinding.goodsImage.setImageResource(R.drawable.stations04);
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goGoodsDetailActivity(viewBinding,data);
                    }
                });
            }

            @Override
            public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (viewBinding.getData() != data)
                    return;
                viewBinding.goodsImage.setImageBitmap(resource);
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the loaded cover on the application instance before
                        // GoodsDetailActivity opens.
                        UgouApplication.getInstance().bitmap = resource;
                        goGoodsDetailActivity(viewBinding,data);
                    }
                });

            }

            @Override
            public void onStart() {
                // Shows the placeholder while the load runs, so a recycled row never shows the
                // previous goods image.
                viewBinding.goodsImage.setImageResource(R.drawable.stations04);
            }
        });
        return view;
    }

    private void goGoodsDetailActivity(HotPintuanGoodsBinding viewBinding , HotGroupGoodsDataBean.Data.Page.ListData data) {
        Bundle bundle = new Bundle();
        // Throws NullPointerException if godsid is null and NumberFormatException if its text is
        // not an integer.
        bundle.putInt("goods_id", Integer.valueOf(data.godsid.toString()));
        bundle.putString("goodsPicUri", data.coverpic);
        bundle.putString("goodsTitle", data.name);
        bundle.putDouble("price", data.price);
        bundle.putDouble("ubean", data.ubean);
        bundle.putInt("stock", data.stock);

        Rect bounds = new Rect();
        // The image's visible rectangle on screen is sent as the intent's source bounds.
        viewBinding.goodsImage.getGlobalVisibleRect(bounds);
        Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setSourceBounds(bounds);
        ActivityStack.getCurrentActivity().startActivity(intent);
        // Passing 0 and 0 turns off the default transition animation.
        ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
    }

    public void replaceData(List<HotGroupGoodsDataBean.Data.Page.ListData> goodsDatas) {
        // A null argument keeps the current rows, but an empty list clears them.
        if (goodsDatas != null) {
            mGoodsDatas.clear();
            addData(goodsDatas);
        }
    }
}
