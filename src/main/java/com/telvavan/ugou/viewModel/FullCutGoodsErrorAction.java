/*
 * Error callback for the full-cut goods request: call casts the emitted object to Throwable and
 * forwards it to handleFullCutGoodsError on the held GoodsListViewModel.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class FullCutGoodsErrorAction implements Action1 {

    private final GoodsListViewModel viewModel;

    private FullCutGoodsErrorAction(GoodsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(GoodsListViewModel viewModel) {
        return new FullCutGoodsErrorAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.handleFullCutGoodsError((Throwable) o);
    }
}
