/*
 * Wraps a LoadingViewModel in an RxJava error callback that forwards any Throwable to
 * OrderCreator.handleCreateOrderError; the private constructor leaves create as the only way to
 * build one.
 */
package com.telvavan.ugou.utils.order;

import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.functions.Action1;

final class PaymentErrorAction implements Action1<Throwable> {
    private final LoadingViewModel view;

    private PaymentErrorAction(LoadingViewModel view) {
        this.view = view;
    }

    public static Action1<Throwable> create(LoadingViewModel view) {
        return new PaymentErrorAction(view);
    }

    @Override
    public void call(Throwable throwable) {
        OrderCreator.handleCreateOrderError(view, throwable);
    }
}
