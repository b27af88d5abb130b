/*
 * Single shared error callback for the nickname upload; it holds no state and passes each
 * throwable to NicknameViewModel.logUpdateError, which only logs its message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class StaticNicknameErrorAction implements Action1 {
    private static final StaticNicknameErrorAction instance = new StaticNicknameErrorAction();

    private StaticNicknameErrorAction() {
    }

    public static Action1 instance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        NicknameViewModel.logUpdateError((Throwable) throwable);
    }
}
