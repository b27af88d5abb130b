/*
 * Adapts an RxJava error callback to LogisticsViewModel: create wraps the view model, and each
 * error from queryLogistics is forwarded unchanged to onLogisticsQueryError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class LogisticsQueryErrorAction implements Action1<Throwable> {

    private final LogisticsViewModel viewModel;

    private LogisticsQueryErrorAction(LogisticsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> create(LogisticsViewModel viewModel) {
        return new LogisticsQueryErrorAction(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.onLogisticsQueryError(throwable);
    }
}
