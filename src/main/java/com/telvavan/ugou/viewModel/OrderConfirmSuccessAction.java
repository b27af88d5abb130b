/*
 * Success callback for confirmGoods. It holds the OrderListViewModel given to create and hands
 * each OrderConfirmBean to onConfirmGoodsSuccess, which opens the success screen and dispatches an
 * orders-changed event.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.OrderConfirmBean;

import rx.functions.Action1;

final class OrderConfirmSuccessAction implements Action1<OrderConfirmBean> {

    private final OrderListViewModel viewModel;

    private OrderConfirmSuccessAction(OrderListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<OrderConfirmBean> create(OrderListViewModel viewModel) {
        return new OrderConfirmSuccessAction(viewModel);
    }

    @Override
    public void call(OrderConfirmBean dataBean) {
        viewModel.onConfirmGoodsSuccess(dataBean);
    }
}
