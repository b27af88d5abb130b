/*
 * Rx error callback forwarding each Throwable to onDeleteError on the ShoppingCarViewModel it was
 * created with; instances come only from create().
 */
package com.telvavan.ugou.viewModel;


import rx.functions.Action1;

final class ShoppingCartErrorAction implements Action1 {
    private final ShoppingCarViewModel viewModel;

    private ShoppingCartErrorAction(ShoppingCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ShoppingCarViewModel viewModel) {
        return new ShoppingCartErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onDeleteError((Throwable) throwable);
    }
}
