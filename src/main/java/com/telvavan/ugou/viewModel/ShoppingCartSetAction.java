/*
 * Rx success callback that casts each emitted result to ShoppingCarBean and passes it to
 * onCartUpdated on the view model given to create().
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.ShoppingCarBean;


import rx.functions.Action1;

final class ShoppingCartSetAction implements Action1 {
    private final ShoppingCarViewModel viewModel;

    private ShoppingCartSetAction(ShoppingCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ShoppingCarViewModel viewModel) {
        return new ShoppingCartSetAction(viewModel);
    }

    @Override
    public void call(Object result) {
        this.viewModel.onCartUpdated((ShoppingCarBean) result);
    }
}
