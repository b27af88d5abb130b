package com.telvavan.ugou.viewModel;


import rx.functions.Action1;

/**
 * Rx error callback forwarding the Throwable to onSelectionError; the constructor is private, so use
 * create().
 */
final class ShoppingCartRemoveErrorAction implements Action1 {
    private final ShoppingCarViewModel viewModel;

    private ShoppingCartRemoveErrorAction(ShoppingCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ShoppingCarViewModel viewModel) {
        return new ShoppingCartRemoveErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onSelectionError((Throwable) throwable);
    }
}
