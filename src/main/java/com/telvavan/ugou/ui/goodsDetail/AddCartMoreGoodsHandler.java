package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.viewModel.AddCartMoreGoods;

import rx.functions.Action1;

final class AddCartMoreGoodsHandler implements Action1 {

   /** 宿主 Activity：RecommendGroupProductActivity */
   private final RecommendGroupProductActivity activity;
   /**
    * Fixed at creation, so each handler reports results for the goods it was built with,
    * whatever is current when the result arrives.
    */
   private final String goodsCounts;

   private AddCartMoreGoodsHandler(RecommendGroupProductActivity activity, String goodsCounts) {
      this.activity = activity;
      this.goodsCounts = goodsCounts;
   }

   /**
    * 创建 AddCartMoreGoodsHandler 实例
    *
    * @param activity  RecommendGroupProductActivity 实例
    * @param goodsCounts 提交的 "godmoid-num," 列表
    * @return Action1 实例
    */
   public static Action1 create(RecommendGroupProductActivity activity, String goodsCounts) {
      return new AddCartMoreGoodsHandler(activity, goodsCounts);
   }

   /**
    * 回调方法：调用宿主 Activity 的 onAddToCartResult 方法
    *
    * @param o AddCartMoreGoods 实体
    */
   @Override
   public void call(Object o) {
      // A non-AddCartMoreGoods item throws ClassCastException here.
      this.activity.onAddToCartResult(this.goodsCounts, (AddCartMoreGoods)o);
   }
}
