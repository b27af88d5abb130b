/*
 * Shared single-instance RxJava action that casts any error it receives to Throwable and hands it
 * to MenuItemAdapter2.onPageLoadError.
 */
package com.telvavan.ugou.ui.home.adapter;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        MenuItemAdapter2.onPageLoadError((Throwable) throwable);
    }
}
