/*
 * Shared, stateless handler that logs a failed message-status update through the static
 * SystemMessageViewModel.onStatusError, so one instance serves every request.
 */
package com.telvavan.ugou.ui.message.presenter;

import rx.functions.Action1;

final class MessageStatusErrorAction implements Action1<Throwable> {

    private static final MessageStatusErrorAction INSTANCE = new MessageStatusErrorAction();

    private MessageStatusErrorAction() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        SystemMessageViewModel.onStatusError(throwable);
    }
}
