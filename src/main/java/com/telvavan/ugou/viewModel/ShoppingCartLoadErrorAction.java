package com.telvavan.ugou.viewModel;


import rx.functions.Action1;

/**
 * Rx error callback that forwards the Throwable to onRegionCodesError on the view model it was created
 * with.
 */
final class ShoppingCartLoadErrorAction implements Action1 {
    private final ShoppingCarViewModel viewModel;

    private ShoppingCartLoadErrorAction(ShoppingCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ShoppingCarViewModel viewModel) {
        return new ShoppingCartLoadErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onRegionCodesError((Throwable) throwable);
    }
}
