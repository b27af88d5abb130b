/*
 * An OrderCreator.OrderCallback that passes the created order's data to the controller's
 * navigateAfterCreate.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.CreateOrder;
import com.telvavan.ugou.utils.order.OrderCreator;

final class OrderCreateCallback implements OrderCreator.OrderCallback {
    private final OrderConfirmController owner;

    private OrderCreateCallback(final OrderConfirmController controller) {
        this.owner = controller;
    }

    public static OrderCreator.OrderCallback create(final OrderConfirmController controller) {
        return new OrderCreateCallback(controller);
    }

    /**
     * Does nothing itself; what happens after an order is created is decided by
     * navigateAfterCreate.
     */
    @Override
    public void onOrderCreated(CreateOrder.CreateOrderData data) {
        this.owner.navigateAfterCreate(data);
    }
}
