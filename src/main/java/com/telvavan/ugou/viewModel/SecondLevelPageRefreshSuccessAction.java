/*
 * Success callback for the request SecondLevelMenuPresenter.onColumnSelected issues; it passes the
 * page to onRefreshSuccess, which refills when the marker changed and checks totalPage against
 * pageNumber.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PageDataBean;

import rx.functions.Action1;

final class SecondLevelPageRefreshSuccessAction implements Action1<PageDataBean> {
    private final SecondLevelMenuPresenter presenter;
    private SecondLevelPageRefreshSuccessAction(SecondLevelMenuPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<PageDataBean> create(final SecondLevelMenuPresenter presenter) {
        return new SecondLevelPageRefreshSuccessAction(presenter);
    }

    @Override
    public void call(PageDataBean pageDataBean) {
        presenter.onRefreshSuccess(pageDataBean);

    }
}
