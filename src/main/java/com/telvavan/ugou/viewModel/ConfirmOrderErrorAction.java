/*
 * Stateless Rx error callback shared as one instance; it only logs the Throwable through
 * ConfirmOrderViewModel.logLoadError and touches no view model.
 */
package com.telvavan.ugou.viewModel;


import rx.functions.Action1;

final class ConfirmOrderErrorAction implements Action1 {

    private static final ConfirmOrderErrorAction INSTANCE = new ConfirmOrderErrorAction();

    private ConfirmOrderErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ConfirmOrderViewModel.logLoadError((Throwable) throwable);
    }
}
