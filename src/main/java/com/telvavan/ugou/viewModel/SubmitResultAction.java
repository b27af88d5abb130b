/*
 * Success callback for the update-invoice request made in submitNormal: it keeps the
 * InvoiceViewModel it was created for and passes each emitted BaseModel to onSubmitResult.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.BaseModel;

import rx.functions.Action1;

final class SubmitResultAction implements Action1 {
    private final InvoiceViewModel viewModel;

    private SubmitResultAction(InvoiceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(InvoiceViewModel viewModel) {
        return new SubmitResultAction(viewModel);
    }

    @Override
    public void call(Object baseEntity) {
        viewModel.onSubmitResult((BaseModel) baseEntity);
    }
}
