/*
 * Success callback of confirmReceipt. It keeps the view model because onReceiptResult is an
 * instance method that may call reloadDetail, and it passes the response on as a BaseModel.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.BaseModel;

import rx.functions.Action1;

/**
 * @see SaleAfterDetailViewModel#confirmReceipt(int).
 */
final class ReceiptResultAction implements Action1 {
    private final SaleAfterDetailViewModel viewModel;

    private ReceiptResultAction(SaleAfterDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Each call wraps the given view model in a new instance, so each request reports back to its
     * own screen.
     */
    public static Action1 of(SaleAfterDetailViewModel viewModel) {
        return new ReceiptResultAction(viewModel);
    }

    @Override
    public void call(Object baseModel) {
        viewModel.onReceiptResult((BaseModel) baseModel);
    }
}
