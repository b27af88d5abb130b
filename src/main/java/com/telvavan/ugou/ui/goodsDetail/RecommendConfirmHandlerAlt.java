/*
 * An Rx callback that casts each emitted item to GoodsConfirmData and passes it straight to the
 * presenter's placeOrder, holding nothing but the presenter.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.GoodsConfirmData;

import rx.functions.Action1;

final class RecommendConfirmHandlerAlt implements Action1 {
   private final OrderConfirmPresenter presenter;

   private RecommendConfirmHandlerAlt(OrderConfirmPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(OrderConfirmPresenter presenter) {
      return new RecommendConfirmHandlerAlt(presenter);
   }

   @Override
   public void call(Object o) {
      // Any other item type fails here with ClassCastException.
      this.presenter.placeOrder((GoodsConfirmData)o);
   }
}
