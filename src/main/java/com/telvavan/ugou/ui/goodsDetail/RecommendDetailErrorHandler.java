/*
 * An Rx error action that casts the emitted object to Throwable and passes it to the presenter's
 * onOrderError.
 */
package com.telvavan.ugou.ui.goodsDetail;

import rx.functions.Action1;

final class RecommendDetailErrorHandler implements Action1 {
   private final OrderConfirmPresenter presenter;

   private RecommendDetailErrorHandler(OrderConfirmPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(OrderConfirmPresenter presenter) {
      return new RecommendDetailErrorHandler(presenter);
   }

   @Override
   public void call(Object o) {
      // A non-Throwable item would raise ClassCastException here instead of reaching the
      // presenter.
      this.presenter.onOrderError((Throwable)o);
   }
}
