/*
 * Routes the no-network view's retry click to the presenter's onNetworkRetry, handing over the
 * NoNetworkView that raised it.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.ui.view.base.NoNetworkView;

final class NoNetworkRetryListener implements NoNetworkView.OnRetryClickListener {
   private final OrderConfirmPresenter presenter;

   private NoNetworkRetryListener(OrderConfirmPresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * Each call returns a new listener bound to the given presenter, and callers see only the
    * OnRetryClickListener interface.
    */
   public static NoNetworkView.OnRetryClickListener create(OrderConfirmPresenter presenter) {
      return new NoNetworkRetryListener(presenter);
   }

   @Override
   public void onRetryClick(NoNetworkView view) {
      this.presenter.onNetworkRetry(view);
   }
}
