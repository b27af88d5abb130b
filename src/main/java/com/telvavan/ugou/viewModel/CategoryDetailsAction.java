/*
 * Bridges an RxJava success callback to GoodsListViewModel: call casts each emitted item to
 * CategoryGoodsDetailsBean and hands it to handleCategoryGoodsDetailsSuccess, so any other item
 * type fails with ClassCastException.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.CategoryGoodsDetailsBean;

import rx.functions.Action1;

final class CategoryDetailsAction implements Action1 {

    private final GoodsListViewModel viewModel;

    private CategoryDetailsAction(GoodsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(GoodsListViewModel viewModel) {
        return new CategoryDetailsAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.handleCategoryGoodsDetailsSuccess((CategoryGoodsDetailsBean) o);
    }
}
