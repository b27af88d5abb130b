/*
 * Success callback for loadPage: each emitted item is cast to PageDataBean and handed to
 * onPageLoaded on the main thread, which fills the activity's pager, tabs and title.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PageDataBean;

import rx.functions.Action1;

final class SecondLevelMenuSuccessAction implements Action1 {
    private final SecondLevelMenuViewModel viewModel;

    private SecondLevelMenuSuccessAction(SecondLevelMenuViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(SecondLevelMenuViewModel viewModel) {
        return new SecondLevelMenuSuccessAction(viewModel);
    }

    @Override
    public void call(Object result) {
        this.viewModel.onPageLoaded((PageDataBean) result);
    }
}
