package com.telvavan.ugou.ui.goodsDetail;

import android.view.View;

/**
 * Holds the activity strongly, so a view keeping this listener keeps the activity reachable until
 * the listener is cleared.
 */
final class BuyClickListener implements View.OnClickListener {

   /** 宿主 Activity：GoodsDetailActivity */
   private final GoodsDetailActivity activity;

   private BuyClickListener(GoodsDetailActivity activity) {
      this.activity = activity;
   }

   /**
    * 创建 BuyClickListener 实例
    *
    * @param activity GoodsDetailActivity 实例
    * @return OnClickListener 实例
    */
   public static View.OnClickListener create(GoodsDetailActivity activity) {
      return new BuyClickListener(activity);
   }

   /**
    * 回调方法：调用宿主 Activity 的 onBuyClick 方法
    *
    * @param view 被点击的 View
    */
   @Override
   public void onClick(View view) {
      this.activity.onBuyClick(view);
   }
}
