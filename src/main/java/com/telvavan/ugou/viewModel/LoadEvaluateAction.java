/*
 * Success callback used by CommentSubmitViewModel.loadEvaluate: call casts the response to
 * EvaluateBean and passes it to onEvaluateLoaded, which stores the form and fills the adapter.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.EvaluateBean;

import rx.functions.Action1;

final class LoadEvaluateAction implements Action1 {

    private final CommentSubmitViewModel viewModel;

    private LoadEvaluateAction(CommentSubmitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(CommentSubmitViewModel viewModel) {
        return new LoadEvaluateAction(viewModel);
    }

    @Override
    public void call(Object result) {
        viewModel.onEvaluateLoaded((EvaluateBean) result);
    }
}
