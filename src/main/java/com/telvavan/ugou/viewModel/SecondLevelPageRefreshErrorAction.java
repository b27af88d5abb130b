/*
 * Error callback for the request SecondLevelMenuPresenter.onColumnSelected issues; it calls
 * onRefreshError, which prints the error and ends only the pull-down indicator.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SecondLevelPageRefreshErrorAction implements Action1<Throwable> {

    private final SecondLevelMenuPresenter presenter;

    private SecondLevelPageRefreshErrorAction(SecondLevelMenuPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(final SecondLevelMenuPresenter presenter) {
        return new SecondLevelPageRefreshErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onRefreshError(throwable);
    }
}
