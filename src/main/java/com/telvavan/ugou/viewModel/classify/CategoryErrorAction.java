/*
 * Adapts an Rx error callback to CategoryViewModel.onCategoryError by casting the received object
 * to Throwable; instances are built only through the static create factory.
 */
package com.telvavan.ugou.viewModel.classify;

import rx.functions.Action1;

final class CategoryErrorAction implements Action1 {

    private final CategoryViewModel viewModel;

    private CategoryErrorAction(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(CategoryViewModel viewModel) {
        return new CategoryErrorAction(viewModel);
    }

    @Override
    public void call(Object error) {
        viewModel.onCategoryError((Throwable) error);
    }
}
