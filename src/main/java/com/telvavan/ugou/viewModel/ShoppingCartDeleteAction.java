/*
 * Rx success callback that casts each emitted result to ShoppingCarBean and passes it to
 * onPriceLoaded on the view model given to create().
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.ShoppingCarBean;


import rx.functions.Action1;

final class ShoppingCartDeleteAction implements Action1 {
    private final ShoppingCarViewModel viewModel;

    private ShoppingCartDeleteAction(ShoppingCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ShoppingCarViewModel viewModel) {
        return new ShoppingCartDeleteAction(viewModel);
    }

    @Override
    public void call(Object result) {
        this.viewModel.onPriceLoaded((ShoppingCarBean) result);
    }
}
