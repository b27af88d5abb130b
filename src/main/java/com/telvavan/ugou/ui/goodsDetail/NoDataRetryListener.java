/*
 * Connects the empty-state view's back click to the presenter's onEmptyRetry, passing along the
 * NoDataView that fired it.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.ui.view.base.NoDataView;

final class NoDataRetryListener implements NoDataView.OnBackClickListener {
   private final OrderConfirmPresenter presenter;

   private NoDataRetryListener(OrderConfirmPresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * Each call returns a new listener tied to the given presenter and exposes only the
    * OnBackClickListener interface.
    */
   public static NoDataView.OnBackClickListener create(OrderConfirmPresenter presenter) {
      return new NoDataRetryListener(presenter);
   }

   @Override
   public void onBackClick(NoDataView view) {
      this.presenter.onEmptyRetry(view);
   }
}
