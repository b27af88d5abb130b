/*
 * Shared stateless Rx error callback: it casts each emitted value to Throwable and passes it to
 * the static HomeSectionBuilder.onPageError.
 */
package com.telvavan.ugou.ui.home.section;

import rx.functions.Action1;

final class ErrorAction implements Action1 {

    private static final ErrorAction instance = new ErrorAction();

    private ErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object o) {
        HomeSectionBuilder.onPageError((Throwable) o);
    }
}
