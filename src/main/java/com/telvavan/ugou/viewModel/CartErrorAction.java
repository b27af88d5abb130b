/*
 * Adapts an RxJava error callback for the address edit view model: each value passed to call is
 * cast to Throwable and handed to its onLoadAllCityError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class CartErrorAction implements Action1 {
    private final AddressEditViewModel presenter;

    private CartErrorAction(AddressEditViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1 wrap(AddressEditViewModel presenter) {
        return new CartErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.onLoadAllCityError((Throwable) throwable);
    }
}
