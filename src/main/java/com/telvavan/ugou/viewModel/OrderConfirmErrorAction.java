/*
 * Error callback for the confirm-delivery request. create binds an OrderListViewModel, and call
 * passes each Throwable to onConfirmGoodsError, which hides the loading indicator and logs the
 * message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class OrderConfirmErrorAction implements Action1<Throwable> {

    private final OrderListViewModel viewModel;

    private OrderConfirmErrorAction(OrderListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> create(OrderListViewModel viewModel) {
        return new OrderConfirmErrorAction(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.onConfirmGoodsError(throwable);
    }
}
