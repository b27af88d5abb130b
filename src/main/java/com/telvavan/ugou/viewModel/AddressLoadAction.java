package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.AddressBean;


import rx.functions.Action1;

/**
 * Rx success callback that hands the emitted item, cast to AddressBean, to the view model's
 * onAddressDeleted.
 */
final class AddressLoadAction implements Action1 {
    private final AddressEditViewModel viewModel;

    private AddressLoadAction(AddressEditViewModel addressEditViewModel) {
        this.viewModel = addressEditViewModel;
    }
    public static Action1 create(AddressEditViewModel addressEditViewModel) {
        return new AddressLoadAction(addressEditViewModel);
    }
    @Override
    public void call(Object result) {
        this.viewModel.onAddressDeleted((AddressBean) result);
    }
}
