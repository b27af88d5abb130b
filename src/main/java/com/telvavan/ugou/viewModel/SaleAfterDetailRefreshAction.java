/*
 * Success callback of loadRefundDetail, the first load. It passes the response, cast to
 * SaleAfterDetailData, to onDetailRefreshed, which appends sections without clearing the container
 * first.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.SaleAfterDetailData;

import rx.functions.Action1;

/**
 * @see SaleAfterDetailViewModel#loadRefundDetail(int, boolean).
 */
final class SaleAfterDetailRefreshAction implements Action1 {
    private final SaleAfterDetailViewModel viewModel;

    private SaleAfterDetailRefreshAction(SaleAfterDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Each call wraps the given view model in a new instance bound to that screen.
     */
    public static Action1 of(SaleAfterDetailViewModel viewModel) {
        return new SaleAfterDetailRefreshAction(viewModel);
    }

    @Override
    public void call(Object entity) {
        viewModel.onDetailRefreshed((SaleAfterDetailData) entity);
    }
}
