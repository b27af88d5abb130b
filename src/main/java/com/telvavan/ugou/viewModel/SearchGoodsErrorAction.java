/*
 * Error callback for a goods search: call casts the emitted object to Throwable and forwards it to
 * handleSearchGoodsError on the held GoodsListViewModel.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SearchGoodsErrorAction implements Action1 {

    private final GoodsListViewModel viewModel;

    private SearchGoodsErrorAction(GoodsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(GoodsListViewModel viewModel) {
        return new SearchGoodsErrorAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.handleSearchGoodsError((Throwable) o);
    }
}
