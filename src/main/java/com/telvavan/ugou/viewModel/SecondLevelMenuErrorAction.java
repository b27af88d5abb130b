/*
 * Error callback for loadPage: the request's Throwable is cast and handed to onPageLoadError,
 * which hides loading and then shows the no-network view or logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SecondLevelMenuErrorAction implements Action1 {
    private final SecondLevelMenuViewModel viewModel;

    private SecondLevelMenuErrorAction(SecondLevelMenuViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(SecondLevelMenuViewModel viewModel) {
        return new SecondLevelMenuErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onPageLoadError((Throwable) throwable);
    }
}
