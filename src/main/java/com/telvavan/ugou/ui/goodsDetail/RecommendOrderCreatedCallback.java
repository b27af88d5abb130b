/*
 * An OrderCreator callback that hands the CreateOrderData to the presenter's handleOrderCreated
 * when OrderCreator calls onOrderCreated on it.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.CreateOrder;
import com.telvavan.ugou.utils.order.OrderCreator;

final class RecommendOrderCreatedCallback implements OrderCreator.OrderCallback {
   private final OrderConfirmPresenter presenter;

   private RecommendOrderCreatedCallback(OrderConfirmPresenter presenter) {
      this.presenter = presenter;
   }

   public static OrderCreator.OrderCallback create(OrderConfirmPresenter presenter) {
      // Each call builds a new callback bound to the given presenter, and callers see only the
      // OrderCallback interface.
      return new RecommendOrderCreatedCallback(presenter);
   }

   @Override
   public void onOrderCreated(CreateOrder.CreateOrderData createOrderData) {
      // The data is forwarded exactly as received, with no null check or filtering here.
      this.presenter.handleOrderCreated(createOrderData);
   }
}
