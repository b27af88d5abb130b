/*
 * Stateless Action1 shared through get() as one instance; it casts the emitted object to Throwable
 * and hands it to the static AddressEditViewModel.onCheckAgentError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * 将错误交给AddressEditViewModel处理的Action
 */
final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        AddressEditViewModel.onCheckAgentError((Throwable) throwable);
    }
}
