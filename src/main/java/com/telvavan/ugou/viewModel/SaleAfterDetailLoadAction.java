/*
 * Success callback of reloadDetail. It keeps the view model so that it can pass the response, cast
 * to SaleAfterDetailData, to onDetailLoaded. It is the repeated-load counterpart of
 * SaleAfterDetailRefreshAction.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.SaleAfterDetailData;

import rx.functions.Action1;

/**
 * @see SaleAfterDetailViewModel#reloadDetail().
 */
final class SaleAfterDetailLoadAction implements Action1 {
    private final SaleAfterDetailViewModel viewModel;

    private SaleAfterDetailLoadAction(SaleAfterDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Each call wraps the given view model in a new instance bound to that screen.
     */
    public static Action1 of(SaleAfterDetailViewModel viewModel) {
        return new SaleAfterDetailLoadAction(viewModel);
    }

    @Override
    public void call(Object entity) {
        // Empties the container and redraws the detail into it.
        viewModel.onDetailLoaded((SaleAfterDetailData) entity);
    }
}
