/*
 * Rx success callback bound to an AddressEditViewModel through create: call casts each emitted
 * item to StreetBean and forwards it to handleStreetResult, so the source must emit StreetBean
 * values.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.StreetBean;


import rx.functions.Action1;

final class StreetResultAction implements Action1 {
    private final AddressEditViewModel viewModel;

    private StreetResultAction(AddressEditViewModel addressEditViewModel) {
        this.viewModel = addressEditViewModel;
    }
    public static Action1 create(AddressEditViewModel addressEditViewModel) {
        return new StreetResultAction(addressEditViewModel);
    }
    @Override
    public void call(Object result) {
        this.viewModel.handleStreetResult((StreetBean) result);
    }
}
