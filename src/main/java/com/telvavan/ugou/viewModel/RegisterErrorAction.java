/*
 * Adapts an RxJava error callback to WeixinRegisterViewModel: create wraps the view model, and
 * each registration error is forwarded unchanged to onRegisterError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class RegisterErrorAction implements Action1<Throwable> {

    private final WeixinRegisterViewModel viewModel;

    private RegisterErrorAction(WeixinRegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> create(WeixinRegisterViewModel viewModel) {
        return new RegisterErrorAction(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.onRegisterError(throwable);
    }
}
