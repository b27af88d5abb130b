/*
 * Rx success callback that casts each emitted result to ShoppingCarBean and passes it to
 * onCartRefreshed on the view model given to create().
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.ShoppingCarBean;


import rx.functions.Action1;

final class ShoppingCartItemAction implements Action1 {
    private final ShoppingCarViewModel viewModel;

    private ShoppingCartItemAction(ShoppingCarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ShoppingCarViewModel viewModel) {
        return new ShoppingCartItemAction(viewModel);
    }

    @Override
    public void call(Object result) {
        this.viewModel.onCartRefreshed((ShoppingCarBean) result);
    }
}
