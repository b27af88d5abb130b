/*
 * Shared, stateless error callback for the update-invoice request made in submitNormal; it casts
 * each error to Throwable and logs it through InvoiceViewModel.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class LogInvoiceErrorAction implements Action1 {
    private static final LogInvoiceErrorAction instance = new LogInvoiceErrorAction();

    private LogInvoiceErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object error) {
        InvoiceViewModel.logInvoiceErrorOnSubmit((Throwable) error);
    }
}
