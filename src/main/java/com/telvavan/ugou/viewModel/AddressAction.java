/*
 * Forwards each item emitted by an RxJava stream to AddressEditViewModel.handleAgentResult, after
 * casting it to AddressBean; any other item type makes the cast throw ClassCastException.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.AddressBean;

import rx.functions.Action1;

final class AddressAction implements Action1 {
    private final AddressEditViewModel viewModel;

    private AddressAction(AddressEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(AddressEditViewModel viewModel) {
        return new AddressAction(viewModel);
    }

    @Override
    public void call(Object result) {
        viewModel.handleAgentResult((AddressBean) result);
    }
}
