/*
 * An Rx callback that casts each item to GoodsConfirmData and hands it to the presenter's
 * bindConfirmData. It differs from RecommendConfirmDataHandler only in the presenter method it
 * calls.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.GoodsConfirmData;

import rx.functions.Action1;

final class RecommendConfirmDataHandlerAlt implements Action1 {
   private final OrderConfirmPresenter presenter;

   private RecommendConfirmDataHandlerAlt(OrderConfirmPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(OrderConfirmPresenter presenter) {
      return new RecommendConfirmDataHandlerAlt(presenter);
   }

   @Override
   public void call(Object o) {
      // An item that is not GoodsConfirmData throws ClassCastException here.
      this.presenter.bindConfirmData((GoodsConfirmData)o);
   }
}
