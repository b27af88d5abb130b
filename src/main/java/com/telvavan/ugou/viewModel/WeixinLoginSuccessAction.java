/*
 * Forwards each UserLoginBean emitted by loginWithCode to
 * WeixinRegisterViewModel.onWeixinLoginResult; the private constructor makes create the only way
 * to build one.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

final class WeixinLoginSuccessAction implements Action1<UserLoginBean> {

    private final WeixinRegisterViewModel viewModel;

    private WeixinLoginSuccessAction(WeixinRegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<UserLoginBean> create(WeixinRegisterViewModel viewModel) {
        return new WeixinLoginSuccessAction(viewModel);
    }

    @Override
    public void call(UserLoginBean weixinLoginBean) {
        viewModel.onWeixinLoginResult(weixinLoginBean);
    }
}
