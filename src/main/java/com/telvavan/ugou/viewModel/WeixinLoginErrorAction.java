/*
 * Adapts an RxJava error callback to WeixinRegisterViewModel: create wraps the view model, and
 * each error from loginWithCode goes to onWeixinUserInfoError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class WeixinLoginErrorAction implements Action1<Throwable> {

    private final WeixinRegisterViewModel viewModel;

    private WeixinLoginErrorAction(WeixinRegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> create(WeixinRegisterViewModel viewModel) {
        return new WeixinLoginErrorAction(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.onWeixinUserInfoError(throwable);
    }
}
