/*
 * An Rx callback that casts each emitted item to GoodsConfirmData and delivers it to the
 * presenter's onConfirmResponse, holding nothing but the presenter.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.GoodsConfirmData;

import rx.functions.Action1;

final class RecommendConfirmHandler implements Action1 {
   private final OrderConfirmPresenter presenter;

   private RecommendConfirmHandler(OrderConfirmPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(OrderConfirmPresenter presenter) {
      return new RecommendConfirmHandler(presenter);
   }

   @Override
   public void call(Object o) {
      // Any other item type fails here with ClassCastException.
      this.presenter.onConfirmResponse((GoodsConfirmData)o);
   }
}
