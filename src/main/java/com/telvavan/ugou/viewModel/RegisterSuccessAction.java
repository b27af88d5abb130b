/*
 * Binds the registration inputs to the RxJava success callback. create captures openid, unionid,
 * mobile and the plain password, and call hands them with the server's UserLoginBean to
 * WeixinRegisterViewModel.onRegisterResult, which needs the mobile and plain password to log in
 * right after a successful registration.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

final class RegisterSuccessAction implements Action1<UserLoginBean> {

    private final WeixinRegisterViewModel viewModel;
    private final String openid;
    private final String unionid;
    private final String mobile;
    private final String password;

    private RegisterSuccessAction(WeixinRegisterViewModel viewModel, String openid, String unionid, String mobile, String password) {
        this.viewModel = viewModel;
        this.openid = openid;
        this.unionid = unionid;
        this.mobile = mobile;
        this.password = password;
    }

    public static Action1<UserLoginBean> create(WeixinRegisterViewModel viewModel, String openid, String unionid, String mobile, String password) {
        return new RegisterSuccessAction(viewModel, openid, unionid, mobile, password);
    }

    @Override
    public void call(UserLoginBean userLoginBean) {
        viewModel.onRegisterResult(openid, unionid, mobile, password, userLoginBean);
    }
}
