/*
 * Success callback for the request SecondLevelMenuPresenter.onColumnSelectedRefresh issues; it
 * passes the page to onPageLoaded, which fills the list only when its apiCacheValue changed.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PageDataBean;

import rx.functions.Action1;

final class SecondLevelPageInitSuccessAction implements Action1<PageDataBean> {
    private final SecondLevelMenuPresenter presenter;
    private SecondLevelPageInitSuccessAction(SecondLevelMenuPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<PageDataBean> create(final SecondLevelMenuPresenter presenter) {
        return new SecondLevelPageInitSuccessAction(presenter);
    }

    @Override
    public void call(PageDataBean Bean) {
        presenter.onPageLoaded(Bean);
    }
}
