/*
 * An OrderCreator callback that forwards the CreateOrderData to the presenter's onOrderCreated
 * when OrderCreator calls onOrderCreated on it.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.CreateOrder;
import com.telvavan.ugou.utils.order.OrderCreator;

final class RecommendCreateOrderCallback implements OrderCreator.OrderCallback {
   private final OrderConfirmPresenter presenter;

   private RecommendCreateOrderCallback(OrderConfirmPresenter presenter) {
      this.presenter = presenter;
   }

   public static OrderCreator.OrderCallback create(OrderConfirmPresenter presenter) {
      // Each call builds a new callback bound to the given presenter, and callers see only the
      // OrderCallback interface.
      return new RecommendCreateOrderCallback(presenter);
   }

   @Override
   public void onOrderCreated(CreateOrder.CreateOrderData createOrderData) {
      // The data is passed through exactly as received, with no null check or filtering here.
      this.presenter.onOrderCreated(createOrderData);
   }
}
