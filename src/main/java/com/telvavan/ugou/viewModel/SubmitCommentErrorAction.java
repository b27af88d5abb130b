/*
 * Error callback used by CommentSubmitViewModel.submitComment: call casts the emitted object to
 * Throwable and passes it to onSubmitCommentError, which hides loading and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SubmitCommentErrorAction implements Action1 {

    private final CommentSubmitViewModel viewModel;

    private SubmitCommentErrorAction(CommentSubmitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(CommentSubmitViewModel viewModel) {
        return new SubmitCommentErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onSubmitCommentError((Throwable) throwable);
    }
}
