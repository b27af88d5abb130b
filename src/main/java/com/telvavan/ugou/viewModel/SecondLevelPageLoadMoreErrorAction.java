/*
 * Error callback for the request SecondLevelMenuPresenter.loadMore issues; it calls
 * onLoadMoreError, which prints the error and ends the pull-up indicator without changing
 * pageNumber.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SecondLevelPageLoadMoreErrorAction implements Action1<Throwable> {

    private final SecondLevelMenuPresenter presenter;

    private SecondLevelPageLoadMoreErrorAction(SecondLevelMenuPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(final SecondLevelMenuPresenter presenter) {
        return new SecondLevelPageLoadMoreErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onLoadMoreError(throwable);
    }

}
