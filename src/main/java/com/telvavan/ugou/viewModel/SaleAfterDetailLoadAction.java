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

    public static Action1 of(SaleAfterDetailViewModel viewModel) {
        return new SaleAfterDetailLoadAction(viewModel);
    }

    @Override
    public void call(Object entity) {
        // Redraws the detail into the container that reloadDetail emptied before the request.
        viewModel.onDetailLoaded((SaleAfterDetailData) entity);
    }
}
