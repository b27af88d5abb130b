/*
 * Adapts an RxJava Action1 callback to AddressEditViewModel: each emitted item is cast to
 * AddressBean and passed to handleAddressList on the held view model.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.AddressBean;

import rx.functions.Action1;

final class AddressUpdateAction implements Action1 {
    private final AddressEditViewModel holder;

    private AddressUpdateAction(AddressEditViewModel holder) {
        this.holder = holder;
    }

    public static Action1 of(AddressEditViewModel holder) {
        return new AddressUpdateAction(holder);
    }

    @Override
    public void call(Object addressBean) {
        holder.handleAddressList((AddressBean) addressBean);
    }
}
