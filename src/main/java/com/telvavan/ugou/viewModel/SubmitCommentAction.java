/*
 * Success callback used by CommentSubmitViewModel.submitComment: call casts the response to
 * GoodsCommentsBean for onCommentSubmitted, which acts only on errcode "200".
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.GoodsCommentsBean;

import rx.functions.Action1;

final class SubmitCommentAction implements Action1 {

    private final CommentSubmitViewModel viewModel;

    private SubmitCommentAction(CommentSubmitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(CommentSubmitViewModel viewModel) {
        return new SubmitCommentAction(viewModel);
    }

    @Override
    public void call(Object result) {
        viewModel.onCommentSubmitted((GoodsCommentsBean) result);
    }
}
