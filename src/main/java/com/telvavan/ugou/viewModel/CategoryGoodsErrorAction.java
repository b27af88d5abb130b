/*
 * RxJava error callback for the goods requests: it casts the emitted value to Throwable and passes
 * it to onGoodsLoadError of the view model given to create.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class CategoryGoodsErrorAction implements Action1 {
    private final GoodsDetailsViewModel viewModel;

    private CategoryGoodsErrorAction(GoodsDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(GoodsDetailsViewModel viewModel) {
        return new CategoryGoodsErrorAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.onGoodsLoadError((Throwable) o);
    }
}
