/*
 * Forwards each UserInformation emitted by a user-info request to
 * AccountViewModel.onUserInfoLoaded; create is the only way to build one, and the listener is held
 * for as long as the action lives.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserInformation;

import rx.functions.Action1;

final class WeixinUserInfoAction implements Action1<UserInformation> {

    private final AccountViewModel listener;

    private WeixinUserInfoAction(AccountViewModel listener) {
        this.listener = listener;
    }

    public static Action1<UserInformation> create(AccountViewModel listener) {
        return new WeixinUserInfoAction(listener);
    }

    @Override
    public void call(UserInformation weixinUserInfoBean) {
        listener.onUserInfoLoaded(weixinUserInfoBean);
    }
}
