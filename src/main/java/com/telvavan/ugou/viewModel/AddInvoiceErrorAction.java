/*
 * RxJava error callback for the add-invoice request: one shared, stateless instance casts each
 * error to Throwable and hands it to InvoiceViewModel.logInvoiceError for logging.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class AddInvoiceErrorAction implements Action1 {
    private static final com.telvavan.ugou.viewModel.AddInvoiceErrorAction instance = new com.telvavan.ugou.viewModel.AddInvoiceErrorAction();

    private AddInvoiceErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        InvoiceViewModel.logInvoiceError((Throwable) error);
    }
}
