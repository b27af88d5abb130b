package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.OrderBean;

import rx.functions.Action1;

/**
 * Success callback for order list requests. It forwards each response to onOrderListLoaded on the
 * main thread.
 */
final class OrderListSuccessAction implements Action1<OrderBean> {

    private final OrderListViewModel viewModel;

    private OrderListSuccessAction(OrderListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<OrderBean> create(OrderListViewModel viewModel) {
        return new OrderListSuccessAction(viewModel);
    }

    @Override
    public void call(OrderBean dataBean) {
        viewModel.onOrderListLoaded(dataBean);
    }
}
