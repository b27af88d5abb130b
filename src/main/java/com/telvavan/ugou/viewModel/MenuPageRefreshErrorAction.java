/*
 * Error callback for MenuPagePresenter.loadMore; it calls onLoadError, which steps pageNumber
 * back, shows a failure toast and ends the refresh indicator.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class MenuPageRefreshErrorAction implements Action1<Throwable> {
    private final MenuPagePresenter presenter;
    private MenuPageRefreshErrorAction(MenuPagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(final MenuPagePresenter presenter) {
        return new MenuPageRefreshErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onLoadError(throwable);
    }
}
