/*
 * Error callback for the request MenuPagePresenter.onColumnSelected issues; it passes the
 * Throwable to onRefreshError, which only ends the pull-to-refresh indicator.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class MenuPageLoadErrorAction implements Action1<Throwable> {
    private final MenuPagePresenter presenter;
    private MenuPageLoadErrorAction(MenuPagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(final MenuPagePresenter presenter) {
        return new MenuPageLoadErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onRefreshError(throwable);
    }
}
