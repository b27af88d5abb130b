/*
 * Adapts an RxJava Action1 callback to ContinuePayViewModel: call casts its argument to Throwable
 * and hands it to handleError, with instances made only through create.
 */
package com.telvavan.ugou.viewModel;


import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final ContinuePayViewModel target;

    private ErrorAction(ContinuePayViewModel target) {
        this.target = target;
    }

    public static Action1 create(ContinuePayViewModel target) {
        return new ErrorAction(target);
    }

    @Override
    public void call(Object throwable) {
        this.target.handleError(((java.lang.Throwable) throwable));
    }
}
