/*
 * A stateless shared error handler that casts each error value to Throwable and hands it to
 * AddressEditViewModel.onDeleteError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class DefaultErrorAction implements Action1 {
    private static final DefaultErrorAction INSTANCE = new DefaultErrorAction();

    private DefaultErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        AddressEditViewModel.onDeleteError((Throwable)value);
    }
}
