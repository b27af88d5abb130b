/*
 * An Rx callback that casts each emitted item to GoodsConfirmData and passes it to the presenter's
 * onConfirmLoaded. It keeps no state beyond the presenter reference.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.GoodsConfirmData;

import rx.functions.Action1;

final class RecommendConfirmDataHandler implements Action1 {
   private final OrderConfirmPresenter presenter;

   private RecommendConfirmDataHandler(OrderConfirmPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(OrderConfirmPresenter presenter) {
      return new RecommendConfirmDataHandler(presenter);
   }

   @Override
   public void call(Object o) {
      // An item that is not GoodsConfirmData raises ClassCastException here.
      this.presenter.onConfirmLoaded((GoodsConfirmData)o);
   }
}
