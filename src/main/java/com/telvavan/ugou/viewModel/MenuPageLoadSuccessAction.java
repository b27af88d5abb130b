/*
 * Success callback for the request MenuPagePresenter.onColumnSelected issues; it hands the page to
 * onRefreshSuccess, which re-renders only when the page's apiCacheValue differs from the last one.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PageDataBean;

import rx.functions.Action1;

final class MenuPageLoadSuccessAction implements Action1<PageDataBean> {
    private final MenuPagePresenter presenter;
    private MenuPageLoadSuccessAction(MenuPagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<PageDataBean> create(final MenuPagePresenter presenter) {
        return new MenuPageLoadSuccessAction(presenter);
    }

    @Override
    public void call(PageDataBean pageDataBean) {
        presenter.onRefreshSuccess(pageDataBean);
    }
}
