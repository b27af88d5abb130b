/*
 * Adapts an RxJava success callback: fetchCart in ShoppingCarViewModel subscribes with wrap(this),
 * and each emitted value is cast to ShoppingCarBean and passed to onCartResponse.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.ShoppingCarBean;

import rx.functions.Action1;

final class CartResponseAction implements Action1 {
    private final ShoppingCarViewModel presenter;

    private CartResponseAction(ShoppingCarViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1 wrap(ShoppingCarViewModel presenter) {
        return new CartResponseAction(presenter);
    }

    @Override
    public void call(Object result) {
        presenter.onCartResponse((ShoppingCarBean) result);
    }
}
