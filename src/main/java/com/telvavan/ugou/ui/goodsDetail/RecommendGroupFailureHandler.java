package com.telvavan.ugou.ui.goodsDetail;

import rx.functions.Action1;

final class RecommendGroupFailureHandler implements Action1 {

   /** 宿主 Activity：RecommendGroupProductActivity */
   private final RecommendGroupProductActivity activity;

   private RecommendGroupFailureHandler(RecommendGroupProductActivity activity) {
      this.activity = activity;
   }

   /**
    * 创建 RecommendGroupFailureHandler 实例
    *
    * @param activity RecommendGroupProductActivity 实例
    * @return Action1 实例
    */
   public static Action1 create(RecommendGroupProductActivity activity) {
      return new RecommendGroupFailureHandler(activity);
   }

   /**
    * 回调方法：调用宿主 Activity 的 onAddToCartFailed 方法处理错误
    *
    * @param o Throwable 异常对象
    */
   @Override
   public void call(Object o) {
      // Only Throwable values are expected; anything else throws ClassCastException before
      // onAddToCartFailed runs.
      this.activity.onAddToCartFailed((Throwable)o);
   }
}
