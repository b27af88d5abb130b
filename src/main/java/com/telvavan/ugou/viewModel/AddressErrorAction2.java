/*
 * Rx error callback for an AddressEditViewModel request: create binds the view model, and call
 * casts the emitted object to Throwable and passes it to onAddSaveError.
 */
package com.telvavan.ugou.viewModel;


import rx.functions.Action1;

final class AddressErrorAction2 implements Action1 {
    private final AddressEditViewModel viewModel;

    private AddressErrorAction2(AddressEditViewModel addressEditViewModel) {
        this.viewModel = addressEditViewModel;
    }
    public static Action1 create(AddressEditViewModel addressEditViewModel) {
        return new AddressErrorAction2(addressEditViewModel);
    }
    @Override
    public void call(Object throwable) {
        this.viewModel.onAddSaveError((Throwable) throwable);
    }
}
