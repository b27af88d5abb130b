/*
 * Error callback that deleteAddress in AddressListViewModel subscribes with: call casts the
 * emitted object to Throwable and hands it to onDeleteAddressError, which hides loading and logs.
 */
package com.telvavan.ugou.viewModel;


import rx.functions.Action1;

final class DeleteAddressErrorAction implements Action1 {
    private final AddressListViewModel viewModel;

    private DeleteAddressErrorAction(AddressListViewModel addressListViewModel) {
        this.viewModel = addressListViewModel;
    }
    public static Action1 create(AddressListViewModel addressListViewModel) {
        return new DeleteAddressErrorAction(addressListViewModel);
    }
    @Override
    public void call(Object throwable) {
        this.viewModel.onDeleteAddressError((Throwable) throwable);
    }
}
