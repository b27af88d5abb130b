/*
 * Rx error callback forwarding each Throwable to onLoadError on the ShoppingCarViewModel it was
 * created with; instances come only from create().
 */
package com.telvavan.ugou.viewModel;


import rx.functions.Action1;

final class ShoppingCartErrorForwardAction implements Action1 {
    private final ShoppingCarViewModel viewModel;

    private ShoppingCartErrorForwardAction(ShoppingCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ShoppingCarViewModel viewModel) {
        return new ShoppingCartErrorForwardAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onLoadError((Throwable) throwable);
    }
}
