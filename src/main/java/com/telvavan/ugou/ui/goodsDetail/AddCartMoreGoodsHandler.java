package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.viewModel.AddCartMoreGoods;

import rx.functions.Action1;

final class AddCartMoreGoodsHandler implements Action1 {

   /** 宿主 Activity：RecommendGroupProductActivity */
   private final RecommendGroupProductActivity activity;
   /**
    * Fixed at creation, so each handler reports results for the product it was built with,
    * whatever is current when the result arrives.
    */
   private final String productId;

   private AddCartMoreGoodsHandler(RecommendGroupProductActivity activity, String productId) {
      this.activity = activity;
      this.productId = productId;
   }

   /**
    * 创建 AddCartMoreGoodsHandler 实例
    *
    * @param activity  RecommendGroupProductActivity 实例
    * @param productId 商品ID
    * @return Action1 实例
    */
   public static Action1 create(RecommendGroupProductActivity activity, String productId) {
      return new AddCartMoreGoodsHandler(activity, productId);
   }

   /**
    * 回调方法：调用宿主 Activity 的 onAddToCartResult 方法
    *
    * @param o AddCartMoreGoods 实体
    */
   @Override
   public void call(Object o) {
      // A non-AddCartMoreGoods item throws ClassCastException here.
      this.activity.onAddToCartResult(this.productId, (AddCartMoreGoods)o);
   }
}
