/*
 * Error callback for RedpacketDetailViewModel's detail request: it casts the RxJava error to
 * Throwable and passes it to the package-level onDetailError method.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class RedpacketDetailErrorAction implements Action1 {
    private final RedpacketDetailViewModel viewModel;

    private RedpacketDetailErrorAction(RedpacketDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(RedpacketDetailViewModel viewModel) {
        return new RedpacketDetailErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onDetailError((Throwable) throwable);
    }
}
