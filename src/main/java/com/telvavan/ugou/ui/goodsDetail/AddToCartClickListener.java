package com.telvavan.ugou.ui.goodsDetail;

import android.view.View;

/**
 * Keeps a strong reference to the activity, so a view holding this listener keeps the activity
 * reachable until cleared.
 */
final class AddToCartClickListener implements View.OnClickListener {

   /** 宿主 Activity：GoodsDetailActivity */
   private final GoodsDetailActivity activity;

   private AddToCartClickListener(GoodsDetailActivity activity) {
      this.activity = activity;
   }

   /**
    * 创建 AddToCartClickListener 实例
    *
    * @param activity GoodsDetailActivity 实例
    * @return OnClickListener 实例
    */
   public static View.OnClickListener create(GoodsDetailActivity activity) {
      return new AddToCartClickListener(activity);
   }

   /**
    * 回调方法：调用宿主 Activity 的 onAddToCartClick 方法
    *
    * @param view 被点击的 View
    */
   @Override
   public void onClick(View view) {
      this.activity.onAddToCartClick(view);
   }
}
