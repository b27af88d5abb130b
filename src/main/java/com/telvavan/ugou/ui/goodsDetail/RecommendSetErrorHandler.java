/*
 * An Rx error action that casts the emitted object to Throwable and passes it to the presenter's
 * onPayError.
 */
package com.telvavan.ugou.ui.goodsDetail;

import rx.functions.Action1;

final class RecommendSetErrorHandler implements Action1 {
   private final OrderConfirmPresenter presenter;

   private RecommendSetErrorHandler(OrderConfirmPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(OrderConfirmPresenter presenter) {
      return new RecommendSetErrorHandler(presenter);
   }

   @Override
   public void call(Object o) {
      // A non-Throwable item raises ClassCastException here before the presenter sees it.
      this.presenter.onPayError((Throwable)o);
   }
}
