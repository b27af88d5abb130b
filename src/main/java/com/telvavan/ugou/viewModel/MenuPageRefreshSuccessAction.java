package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PageDataBean;

import rx.functions.Action1;

/**
 * Receives load-more results and forwards them to onMorePageLoaded, which swaps the footer for the new
 * sections.
 */
final class MenuPageRefreshSuccessAction implements Action1<PageDataBean> {
    private final MenuPagePresenter presenter;
    private MenuPageRefreshSuccessAction(MenuPagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<PageDataBean> create(final MenuPagePresenter presenter) {
        return new MenuPageRefreshSuccessAction(presenter);
    }

    @Override
    public void call(PageDataBean pageDataBean) {
        presenter.onMorePageLoaded(pageDataBean);
    }
}
