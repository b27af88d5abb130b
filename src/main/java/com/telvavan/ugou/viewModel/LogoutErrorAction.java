/*
 * Adapts an RxJava Action1 for the logout error path, casting the emitted Throwable and passing it
 * to SettingsViewModel.logError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * 退出登录失败回调
 */
final class LogoutErrorAction implements Action1 {
    private final SettingsViewModel owner;

    private LogoutErrorAction(SettingsViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(SettingsViewModel owner) {
        return new LogoutErrorAction(owner);
    }

    @Override
    public void call(Object arg) {
        owner.logError((Throwable) arg);
    }
}
