package com.telvavan.ugou.ui.goodsDetail;

import android.view.View;

/**
 * Keeps a strong reference to the activity, so a view holding this listener keeps the activity
 * reachable until cleared.
 */
final class GroupBuyClickListener implements View.OnClickListener {

   /** 宿主 Activity：GoodsDetailActivity */
   private final GoodsDetailActivity activity;

   private GroupBuyClickListener(GoodsDetailActivity activity) {
      this.activity = activity;
   }

   /**
    * 创建 GroupBuyClickListener 实例
    *
    * @param activity GoodsDetailActivity 实例
    * @return OnClickListener 实例
    */
   public static View.OnClickListener create(GoodsDetailActivity activity) {
      return new GroupBuyClickListener(activity);
   }

   /**
    * 回调方法：调用宿主 Activity 的 onGroupBuyClick 方法
    *
    * @param view 被点击的 View
    */
   @Override
   public void onClick(View view) {
      this.activity.onGroupBuyClick(view);
   }
}
