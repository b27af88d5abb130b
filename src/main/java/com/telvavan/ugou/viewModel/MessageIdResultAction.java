/*
 * RxJava success callback for the latest-message-id request: each MessageBean goes to
 * handleMessageId on the LoginViewModel2 given to create, which decides whether to load messages.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.MessageBean;

import rx.functions.Action1;

final class MessageIdResultAction implements Action1<MessageBean> {
    private final LoginViewModel2 viewModel;

    private MessageIdResultAction(LoginViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(LoginViewModel2 viewModel) {
        return new MessageIdResultAction(viewModel);
    }

    @Override
    public void call(MessageBean messageBean) {
        viewModel.handleMessageId(messageBean);
    }
}
