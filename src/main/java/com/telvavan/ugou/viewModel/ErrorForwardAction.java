/*
 * Adapts an RxJava error callback to AddressEditViewModel: each Throwable it receives is passed to
 * onEditSaveError, and create is the only way to build one.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ErrorForwardAction implements Action1<Throwable> {
    private final AddressEditViewModel presenter;

    private ErrorForwardAction(AddressEditViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(final AddressEditViewModel presenter) {
        return new ErrorForwardAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onEditSaveError(throwable);
    }

}
