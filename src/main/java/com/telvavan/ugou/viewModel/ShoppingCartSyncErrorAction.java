/*
 * Rx error callback forwarding each Throwable to onUpdateError on the ShoppingCarViewModel it was
 * created with; instances come only from create().
 */
package com.telvavan.ugou.viewModel;


import rx.functions.Action1;

final class ShoppingCartSyncErrorAction implements Action1 {

    private final ShoppingCarViewModel viewModel;

    private ShoppingCartSyncErrorAction(ShoppingCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ShoppingCarViewModel viewModel) {
        return new ShoppingCartSyncErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onUpdateError((Throwable) throwable);
    }
}
