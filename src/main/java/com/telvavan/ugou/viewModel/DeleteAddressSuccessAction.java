/*
 * Success callback that deleteAddress in AddressListViewModel subscribes with: call casts the
 * emitted item to AddressBean and passes it to onDeleteAddressSuccess, which replaces the shown
 * list.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.AddressBean;


import rx.functions.Action1;

final class DeleteAddressSuccessAction implements Action1 {
    private final AddressListViewModel viewModel;

    private DeleteAddressSuccessAction(AddressListViewModel addressListViewModel) {
        this.viewModel = addressListViewModel;
    }
    public static Action1 create(AddressListViewModel addressListViewModel) {
        return new DeleteAddressSuccessAction(addressListViewModel);
    }
    @Override
    public void call(Object result) {
        this.viewModel.onDeleteAddressSuccess((AddressBean) result);
    }
}
