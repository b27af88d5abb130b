/*
 * Adapts an RxJava error callback to LogisticsViewModel: create wraps the view model, and each
 * error from the subscribed request is forwarded unchanged to onLogisticsLoadError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class LogisticsLoadErrorAction implements Action1<Throwable> {

    private final LogisticsViewModel viewModel;

    private LogisticsLoadErrorAction(LogisticsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> create(LogisticsViewModel viewModel) {
        return new LogisticsLoadErrorAction(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.onLogisticsLoadError(throwable);
    }
}
