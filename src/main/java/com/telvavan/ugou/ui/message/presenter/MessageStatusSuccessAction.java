/*
 * Single shared handler for message-status replies. It holds no view model and calls the static
 * SystemMessageViewModel.onStatusUpdated, which logs success or toasts the server's error message.
 */
package com.telvavan.ugou.ui.message.presenter;

import com.telvavan.ugou.model.MessageBean;

import rx.functions.Action1;

final class MessageStatusSuccessAction implements Action1<MessageBean> {

    private static final MessageStatusSuccessAction INSTANCE = new MessageStatusSuccessAction();

    private MessageStatusSuccessAction() {
    }

    public static Action1<MessageBean> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(MessageBean messages) {
        SystemMessageViewModel.onStatusUpdated(messages);
    }
}
