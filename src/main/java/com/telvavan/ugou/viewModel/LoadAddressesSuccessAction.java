/*
 * Success callback used by loadAddresses in AddressListViewModel: call casts the emitted item to
 * AddressBean and passes it to onLoadAddressesSuccess, which replaces the list and resets the
 * selection when non-null.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.AddressBean;


import rx.functions.Action1;

final class LoadAddressesSuccessAction implements Action1 {
    private final AddressListViewModel viewModel;

    private LoadAddressesSuccessAction(AddressListViewModel addressListViewModel) {
        this.viewModel = addressListViewModel;
    }
    public static Action1 create(AddressListViewModel addressListViewModel) {
        return new LoadAddressesSuccessAction(addressListViewModel);
    }
    @Override
    public void call(Object result) {
        this.viewModel.onLoadAddressesSuccess((AddressBean) result);
    }
}
