/*
 * An Rx error action that casts the emitted object to Throwable and delivers it to the presenter's
 * onOrderFailure.
 */
package com.telvavan.ugou.ui.goodsDetail;

import rx.functions.Action1;

final class RecommendOrderFailureHandler implements Action1 {
   private final OrderConfirmPresenter presenter;

   private RecommendOrderFailureHandler(OrderConfirmPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(OrderConfirmPresenter presenter) {
      return new RecommendOrderFailureHandler(presenter);
   }

   @Override
   public void call(Object o) {
      // A non-Throwable item raises ClassCastException here before the presenter is reached.
      this.presenter.onOrderFailure((Throwable)o);
   }
}
