package com.telvavan.ugou.ui.goodsDetail.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.HotGoodsByGoodsData;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;

import java.util.ArrayList;
import java.util.List;

//商品详情中的热门推荐部分
public class GoodsHotbaseAdapter extends BaseAdapter {


    /**
     * Recommended goods shown in the goods detail screen. Both addData and replaceData append to
     * this one list.
     */
    private List<HotGoodsByGoodsData.DataBean.GoodsDatasBean> goodsDatas = new ArrayList<>();

    /**
     * A null list adds nothing, but the view is still told to refresh.
     */
    public void addData(List<HotGoodsByGoodsData.DataBean.GoodsDatasBean> hotGoodsByGoodsDatas){
        if (hotGoodsByGoodsDatas != null)
            goodsDatas.addAll(hotGoodsByGoodsDatas);
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored entirely: old data stays and no refresh is sent. Otherwise the list
     * is cleared, then refilled through addData, which also notifies.
     */
    public void replaceData(List<HotGoodsByGoodsData.DataBean.GoodsDatasBean> hotGoodsByGoodsDatas){
        if (hotGoodsByGoodsDatas != null) {
            goodsDatas.clear();
            addData(hotGoodsByGoodsDatas);
        }
    }


    @Override
    public int getCount() {
        return goodsDatas.size();
    }

    @Override
    public HotGoodsByGoodsData.DataBean.GoodsDatasBean getItem(int position) {
        return goodsDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final View itemView;
        if (convertView == null){
            itemView =  UiUtils.inflateLayout(R.layout.item_hotgoods_rcv);
        }else {
            itemView = convertView;
        }

        final ImageView imageView = (ImageView) ViewFinder.findViewCached(itemView,R.id.item_hotgoods_rcv_img);
        TextView tv_title = (TextView) ViewFinder.findViewCached(itemView,R.id.item_hotgoods_rcv_title);
        TextView tv_price = (TextView) ViewFinder.findViewCached(itemView,R.id.item_hotgoods_rcv_price);
        TextView tv_preprice = (TextView) ViewFinder.findViewCached(itemView,R.id.item_hotgoods_rcv_preprice);
        ImageView sale_out = (ImageView) ViewFinder.findViewCached(itemView,R.id.category_goods_details_sale_out);
        RelativeLayout rl = (RelativeLayout) ViewFinder.findViewCached(itemView,R.id.rl_img);


        // Half the screen width minus 15dp, used as the image container height. At 1080px width
        // and density 3, this gives 540 - 45 = 495px.
        int width = ScreenMetrics.screenWidth / 2 - UiUtils.dp2px(15);
        rl.getLayoutParams().height = width;


            // The Glide target of the load started when this recycled view last bound is kept as a
            // tag. Clearing it cancels that load, so a late result cannot put another item's
            // bitmap or click action on this row.
            Object previousTarget = itemView.getTag(R.id.item_hotgoods_rcv_img);
            if (previousTarget instanceof SimpleTarget)
                Glide.clear((SimpleTarget<?>) previousTarget);
            // No click action until the new load finishes or fails, so a tap cannot open the
            // previously bound item.
            itemView.setOnClickListener(null);
            itemView.setTag(R.id.item_hotgoods_rcv_img, Glide.with(UgouApplication.getContext()).load(goodsDatas.get(position).coverpic).asBitmap()
                    .placeholder(R.drawable.stations04)
                    .error(R.drawable.stations04)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            imageView.setImageResource(R.drawable.stations04);
                            itemView.setOnClickListener(v -> openGoodsDetail(position, imageView, v));
                        }

                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // On success, a click first stores the loaded bitmap in the
                            // application-wide bitmap field and then opens the detail screen.
                            imageView.setImageBitmap(resource);
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UgouApplication.getInstance().bitmap = resource;
                                    goGoodsDetailActivity(position, imageView);
                                }
                            });

                        }

                        @Override
                        public void onStart() {
                            imageView.setImageResource(R.drawable.stations04);
                        }
                        final void openGoodsDetail(int position,ImageView imageView,View v){

                            goGoodsDetailActivity(position, imageView);
                        }
                    }));

        tv_title.setText(goodsDatas.get(position).name);
        tv_price.setText("￥"+ CommonUtils.formatDecimal(goodsDatas.get(position).price));
        tv_preprice.setText("积分:"+CommonUtils.formatDecimal(goodsDatas.get(position).ubean));
        // Sold out means status 1 with stock at or below zero; only then is the badge shown.
        if (goodsDatas.get(position).status == 1&&goodsDatas.get(position).stock <= 0){
            sale_out.setVisibility(View.VISIBLE);
        }else sale_out.setVisibility(View.GONE);
        return itemView;
    }





    /**
     * Opens the detail screen unless the item is sold out, using the inverse of the badge test.
     * Status 1 with stock 0 does nothing; status 2 with stock 0 opens.
     */
    final void goGoodsDetailActivity(int position,ImageView imageView){

        if (goodsDatas.get(position).status != 1 || goodsDatas.get(position).stock > 0) {//一件商品详情

            // When three or more detail screens are recorded, the oldest is removed and finished
            // before the new one starts.
            if (UgouApplication.getInstance().goodsDetailActivitys.size() >= 3)
                UgouApplication.getInstance().goodsDetailActivitys.removeFirst().finish();
            Bundle bundle = new Bundle();
            bundle.putInt("goods_id", goodsDatas.get(position).godsid);
            bundle.putString("goodsPicUri", goodsDatas.get(position).coverpic);
            bundle.putString("goodsTitle", goodsDatas.get(position).name);
            bundle.putDouble("price", goodsDatas.get(position).price);
            bundle.putDouble("ubean", goodsDatas.get(position).ubean);
            bundle.putInt("stock", Integer.parseInt(goodsDatas.get(position).stock+""));

            // The image's on-screen visible rectangle becomes the intent's source bounds, where
            // the started activity can read it through getSourceBounds.
            Rect rect = new Rect();
            imageView.getGlobalVisibleRect(rect);
            // Starts from the current activity held by ActivityStack, since the adapter keeps no
            // context of its own.
            Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
            if (bundle != null)
                intent.putExtras(bundle);
            intent.setSourceBounds(rect);
            ActivityStack.getCurrentActivity().startActivity(intent);
            // Passing 0, 0 turns off the default window transition for this start.
            ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);



        }
    }
}
