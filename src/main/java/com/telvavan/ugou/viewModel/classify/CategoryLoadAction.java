/*
 * Adapts an Rx success callback to CategoryViewModel.onCategoryLoaded, carrying the objId given at
 * subscription time so the loaded data is selected against it; the emitted item must be a
 * GoodsCategory.
 */
package com.telvavan.ugou.viewModel.classify;

import com.telvavan.ugou.model.GoodsCategory;

import rx.functions.Action1;

final class CategoryLoadAction implements Action1 {

    private final CategoryViewModel viewModel;
    private final int objId;

    private CategoryLoadAction(CategoryViewModel viewModel, int objId) {
        this.viewModel = viewModel;
        this.objId = objId;
    }

    public static Action1 create(CategoryViewModel viewModel, int objId) {
        return new CategoryLoadAction(viewModel, objId);
    }

    @Override
    public void call(Object data) {
        viewModel.onCategoryLoaded(objId,((GoodsCategory) data));
    }
}
