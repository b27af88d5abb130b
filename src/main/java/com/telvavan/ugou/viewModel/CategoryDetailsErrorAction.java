/*
 * Error side of the category details request: call casts the emitted object to Throwable and
 * forwards it to handleCategoryGoodsDetailsError on the held GoodsListViewModel.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class CategoryDetailsErrorAction implements Action1 {

    private final GoodsListViewModel viewModel;

    private CategoryDetailsErrorAction(GoodsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(GoodsListViewModel viewModel) {
        return new CategoryDetailsErrorAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.handleCategoryGoodsDetailsError((Throwable) o);
    }
}
