/*
 * Error callback for requestOrderList. call forwards the Throwable to the bound view model's
 * onOrderListError, which completes both the pull-down and pull-up indicators and logs the
 * message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class OrderListErrorAction implements Action1<Throwable> {

    private final OrderListViewModel viewModel;

    private OrderListErrorAction(OrderListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> create(OrderListViewModel viewModel) {
        return new OrderListErrorAction(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.onOrderListError(throwable);
    }
}
