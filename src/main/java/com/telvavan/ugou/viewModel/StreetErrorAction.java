/*
 * Rx error callback bound to an AddressEditViewModel through create: call casts the emitted object
 * to Throwable and forwards it to onLoadStreetError; no other state is kept.
 */
package com.telvavan.ugou.viewModel;


import rx.functions.Action1;

final class StreetErrorAction implements Action1 {
    private final AddressEditViewModel viewModel;

    private StreetErrorAction(AddressEditViewModel addressEditViewModel) {
        this.viewModel = addressEditViewModel;
    }
    public static Action1 create(AddressEditViewModel addressEditViewModel) {
        return new StreetErrorAction(addressEditViewModel);
    }
    @Override
    public void call(Object throwable) {
        this.viewModel.onLoadStreetError((Throwable) throwable);
    }
}
