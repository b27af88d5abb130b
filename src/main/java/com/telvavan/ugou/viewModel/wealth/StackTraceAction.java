/*
 * A stateless singleton RxJava error callback that casts the error to Throwable and hands it to
 * PersonalCenterViewModel's static stack-trace logger.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class StackTraceAction implements Action1 {
    private static final StackTraceAction instance = new StackTraceAction();

    private StackTraceAction() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    /**打印栈追踪*/
    public void call(Object e) {
        PersonalCenterViewModel.logStackTrace((Throwable) e);
    }
}
