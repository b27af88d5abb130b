/*
 * RxJava success callback for message-page requests: each MessageBean goes to handleLatestMessages
 * on the LoginViewModel2 given to create, which may then request the next page.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.MessageBean;

import rx.functions.Action1;

final class LatestMessagesAction implements Action1<MessageBean> {
    private final LoginViewModel2 viewModel;

    private LatestMessagesAction(LoginViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(LoginViewModel2 viewModel) {
        return new LatestMessagesAction(viewModel);
    }

    @Override
    public void call(MessageBean messageBean) {
        viewModel.handleLatestMessages(messageBean);
    }
}
