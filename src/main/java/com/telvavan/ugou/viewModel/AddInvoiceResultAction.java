/*
 * RxJava success callback for the add-invoice request: each instance holds one InvoiceViewModel
 * and passes the emitted value, cast to BaseModel, to that model's onAddInvoiceSuccess.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.BaseModel;

import rx.functions.Action1;

final class AddInvoiceResultAction implements Action1 {
    private final InvoiceViewModel viewModel;

    private AddInvoiceResultAction(InvoiceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(InvoiceViewModel viewModel) {
        return new AddInvoiceResultAction(viewModel);
    }

    @Override
    public void call(Object baseEntity) {
        viewModel.onAddInvoiceSuccess((BaseModel) baseEntity);
    }
}
