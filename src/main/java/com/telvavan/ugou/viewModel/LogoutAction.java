/*
 * Adapts an RxJava Action1 so a successful logout response, cast to UserLoginBean, reaches
 * SettingsViewModel.onLogoutSuccess.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

/**
 * 退出登录成功回调
 */
final class LogoutAction implements Action1 {
    private final SettingsViewModel owner;

    private LogoutAction(SettingsViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(SettingsViewModel owner) {
        return new LogoutAction(owner);
    }

    @Override
    public void call(Object arg) {
        owner.onLogoutSuccess((UserLoginBean) arg);
    }
}
