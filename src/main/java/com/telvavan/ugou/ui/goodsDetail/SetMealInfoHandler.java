package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.GoodsSetMealInfo;

import rx.functions.Action1;

final class SetMealInfoHandler implements Action1 {

   /** 宿主 Activity：RecommendGroupProductActivity */
   private final RecommendGroupProductActivity activity;

   private SetMealInfoHandler(RecommendGroupProductActivity activity) {
      this.activity = activity;
   }

   /**
    * 创建 SetMealInfoHandler 实例
    *
    * @param activity RecommendGroupProductActivity 实例
    * @return Action1 实例
    */
   public static Action1 create(RecommendGroupProductActivity activity) {
      return new SetMealInfoHandler(activity);
   }

   /**
    * 回调方法：调用宿主 Activity 的 showSetMealInfo 方法
    *
    * @param o GoodsSetMealInfo 套餐信息实体
    */
   @Override
   public void call(Object o) {
      // Any other item type throws ClassCastException at this cast; a null item passes the cast
      // and reaches showSetMealInfo unchecked.
      this.activity.showSetMealInfo((GoodsSetMealInfo)o);
   }
}
