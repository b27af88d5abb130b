/*
 * An Rx error action that casts the emitted object to Throwable and hands it to the presenter's
 * handlerError.
 */
package com.telvavan.ugou.ui.goodsDetail;

import rx.functions.Action1;

final class RecommendErrorHandler implements Action1 {
   private final OrderConfirmPresenter presenter;

   private RecommendErrorHandler(OrderConfirmPresenter presenter) {
      this.presenter = presenter;
   }

   public static Action1 create(OrderConfirmPresenter presenter) {
      return new RecommendErrorHandler(presenter);
   }

   @Override
   public void call(Object o) {
      // A non-Throwable item raises ClassCastException here before the presenter sees it.
      this.presenter.handlerError((Throwable)o);
   }
}
