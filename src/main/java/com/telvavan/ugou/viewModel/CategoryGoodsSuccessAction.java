/*
 * RxJava success callback used by requestGoods: it casts each emitted value to
 * CategoryGoodsDetailsBean and passes it to the view model's onGoodsLoaded, so any other emitted
 * type fails the cast.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.CategoryGoodsDetailsBean;

import rx.functions.Action1;

final class CategoryGoodsSuccessAction implements Action1 {
    private final GoodsDetailsViewModel viewModel;

    private CategoryGoodsSuccessAction(GoodsDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(GoodsDetailsViewModel viewModel) {
        return new CategoryGoodsSuccessAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.onGoodsLoaded((CategoryGoodsDetailsBean) o);
    }
}
