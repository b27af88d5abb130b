/*
 * Adapts an Rx success callback to SubCategoryViewModel.onCategoryLoaded by casting the item to
 * GoodsCategory; it carries no id, because the view model reads the selected id itself when the
 * data arrives.
 */
package com.telvavan.ugou.viewModel.classify;

import com.telvavan.ugou.model.GoodsCategory;

import rx.functions.Action1;

final class SubCategoryLoadAction implements Action1 {

    private final SubCategoryViewModel viewModel;


    private SubCategoryLoadAction(SubCategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(SubCategoryViewModel viewModel) {
        return new SubCategoryLoadAction(viewModel);
    }

    @Override
    public void call(Object data) {
        viewModel.onCategoryLoaded(((GoodsCategory) data));
    }
}
