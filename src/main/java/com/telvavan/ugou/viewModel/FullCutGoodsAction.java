/*
 * Success callback for the full-cut goods request: call casts the emitted item to
 * CategoryGoodsDetailsBean and passes it to handleFullCutGoodsSuccess on the held
 * GoodsListViewModel.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.CategoryGoodsDetailsBean;

import rx.functions.Action1;

final class FullCutGoodsAction implements Action1 {

    private final GoodsListViewModel viewModel;

    private FullCutGoodsAction(GoodsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(GoodsListViewModel viewModel) {
        return new FullCutGoodsAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.handleFullCutGoodsSuccess((CategoryGoodsDetailsBean) o);
    }
}
