/*
 * Error callback used by CommentSubmitViewModel.loadEvaluate: call casts the emitted object to
 * Throwable and passes it to onLoadEvaluateError, which hides loading and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class LoadEvaluateErrorAction implements Action1 {

    private final CommentSubmitViewModel viewModel;

    private LoadEvaluateErrorAction(CommentSubmitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(CommentSubmitViewModel viewModel) {
        return new LoadEvaluateErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onLoadEvaluateError((Throwable) throwable);
    }
}
