/*
 * Passes each LogisticsBean emitted by the queryLogistics request to
 * LogisticsViewModel.onLogisticsLoaded; the private constructor makes create the only way to build
 * one.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.LogisticsBean;

import rx.functions.Action1;

final class LogisticsSuccessAction implements Action1<LogisticsBean> {

    private final LogisticsViewModel viewModel;

    private LogisticsSuccessAction(LogisticsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<LogisticsBean> create(LogisticsViewModel viewModel) {
        return new LogisticsSuccessAction(viewModel);
    }

    @Override
    public void call(LogisticsBean logisticsBean) {
        viewModel.onLogisticsLoaded(logisticsBean);
    }
}
