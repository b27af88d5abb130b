/*
 * Error callback for the request SecondLevelMenuPresenter.onColumnSelectedRefresh issues; it calls
 * onLoadError, which ends the matching indicator and, past page 1, steps pageNumber back.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SecondLevelPageInitErrorAction implements Action1<Throwable> {
    private final SecondLevelMenuPresenter presenter;
    private SecondLevelPageInitErrorAction(SecondLevelMenuPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(final SecondLevelMenuPresenter presenter) {
        return new SecondLevelPageInitErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onLoadError(throwable);
    }
}
