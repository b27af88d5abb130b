/*
 * RxJava error callback for the agent address request: it casts the error to Throwable and passes
 * it to AgentViewModel.onAddressSetError, which hides loading and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class AddressErrorAction implements Action1 {
    private final AgentViewModel viewModel;

    @Override
    public void call(Object throwable) {
        viewModel.onAddressSetError((Throwable)throwable);
    }

    private AddressErrorAction(final AgentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final AgentViewModel viewModel) {
        return new AddressErrorAction(viewModel);
    }
}
