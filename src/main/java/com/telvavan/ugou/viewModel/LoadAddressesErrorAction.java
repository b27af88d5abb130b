/*
 * Error callback used by loadAddresses in AddressListViewModel: call casts the emitted object to
 * Throwable and forwards it to onLoadAddressesError, which hides loading and logs the message.
 */
package com.telvavan.ugou.viewModel;


import rx.functions.Action1;

final class LoadAddressesErrorAction implements Action1 {
    private final AddressListViewModel viewModel;

    private LoadAddressesErrorAction(AddressListViewModel addressListViewModel) {
        this.viewModel = addressListViewModel;
    }
    public static Action1 create(AddressListViewModel addressListViewModel) {
        return new LoadAddressesErrorAction(addressListViewModel);
    }
    @Override
    public void call(Object throwable) {
        this.viewModel.onLoadAddressesError((Throwable) throwable);
    }
}
