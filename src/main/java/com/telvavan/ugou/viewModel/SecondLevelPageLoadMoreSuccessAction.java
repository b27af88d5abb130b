/*
 * The presenter's loadMore subscribes this callback after raising pageNumber. onMorePageLoaded
 * then stores the new apiCacheValue and fills the list without comparing it to the old marker, and
 * it turns off further loading on the last page.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PageDataBean;

import rx.functions.Action1;

/**
 * Receives load-more results and forwards them to onMorePageLoaded. With pageNumber above 1, fillList
 * appends them.
 */
final class SecondLevelPageLoadMoreSuccessAction implements Action1<PageDataBean> {
    private final SecondLevelMenuPresenter presenter;
    private SecondLevelPageLoadMoreSuccessAction(SecondLevelMenuPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<PageDataBean> create(final SecondLevelMenuPresenter presenter) {
        return new SecondLevelPageLoadMoreSuccessAction(presenter);
    }

    @Override
    public void call(PageDataBean pageDataBean) {
        presenter.onMorePageLoaded(pageDataBean);
    }
}
