/*
 * Adapts an Rx error callback to SubCategoryViewModel.onCategoryError by casting the received
 * object to Throwable; the static create method is the only way to build one.
 */
package com.telvavan.ugou.viewModel.classify;

import rx.functions.Action1;

final class SubCategoryErrorAction implements Action1 {

    private final SubCategoryViewModel viewModel;

    private SubCategoryErrorAction(SubCategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(SubCategoryViewModel viewModel) {
        return new SubCategoryErrorAction(viewModel);
    }

    @Override
    public void call(Object error) {
        viewModel.onCategoryError((Throwable) error);
    }
}
