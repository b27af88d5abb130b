/*
 * RxJava success callback for setAgentAddress: it casts each emitted item to PayPwdBean and hands
 * it to AgentViewModel.onAddressChanged, so any other type throws ClassCastException.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

final class AddressChangeAction implements Action1 {
    private final AgentViewModel viewModel;

    private AddressChangeAction(final AgentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final AgentViewModel viewModel) {
        return new AddressChangeAction(viewModel);
    }

    @Override
    public void call(Object result) {
        viewModel.onAddressChanged((PayPwdBean) result);
    }
}
