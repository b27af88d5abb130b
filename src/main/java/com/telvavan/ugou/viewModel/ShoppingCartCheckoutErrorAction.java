/*
 * Rx error callback that forwards each Throwable to onEmptyError on the ShoppingCarViewModel
 * passed to create(); the private constructor leaves create() as the only way in.
 */
package com.telvavan.ugou.viewModel;


import rx.functions.Action1;

final class ShoppingCartCheckoutErrorAction implements Action1 {
    private final ShoppingCarViewModel viewModel;

    private ShoppingCartCheckoutErrorAction(ShoppingCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ShoppingCarViewModel viewModel) {
        return new ShoppingCartCheckoutErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onEmptyError((Throwable) throwable);
    }
}
