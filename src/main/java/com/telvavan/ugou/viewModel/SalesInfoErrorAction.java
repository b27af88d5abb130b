/*
 * Error callback for the sales info request: call casts the emitted object to Throwable for
 * handleSalesInfoError. Unlike SalesInfoAction, it carries no request ids.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SalesInfoErrorAction implements Action1 {

    private final GoodsListViewModel viewModel;

    private SalesInfoErrorAction(GoodsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(GoodsListViewModel viewModel) {
        return new SalesInfoErrorAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.handleSalesInfoError((Throwable) o);
    }
}
