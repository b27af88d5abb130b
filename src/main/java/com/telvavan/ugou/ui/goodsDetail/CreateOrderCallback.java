/*
 * Receives the order-creation result from OrderCreator and hands the CreateOrderData to the
 * controller's navigateAfterCreate, so the controller decides what follows once an order exists.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.CreateOrder;
import com.telvavan.ugou.utils.order.OrderCreator;

final class CreateOrderCallback implements OrderCreator.OrderCallback {
   private final OrderConfirmController controller;

   private CreateOrderCallback(OrderConfirmController orderConfirmController) {
      this.controller = orderConfirmController;
   }

   public static OrderCreator.OrderCallback create(OrderConfirmController orderConfirmController) {
      return new CreateOrderCallback(orderConfirmController);
   }

   @Override
   public void onOrderCreated(CreateOrder.CreateOrderData createOrderData) {
      // The data goes on exactly as received, with no null check or filtering here.
      this.controller.navigateAfterCreate(createOrderData);
   }
}
