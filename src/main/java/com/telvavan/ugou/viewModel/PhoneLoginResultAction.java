/*
 * RxJava success callback for password login: loginWithPassword subscribes it, and each
 * UserLoginBean it receives goes to onPhoneLoginResult on the LoginViewModel2 bound by create.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

final class PhoneLoginResultAction implements Action1<UserLoginBean> {
    private final LoginViewModel2 viewModel;

    private PhoneLoginResultAction(LoginViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(LoginViewModel2 viewModel) {
        return new PhoneLoginResultAction(viewModel);
    }

    @Override
    public void call(UserLoginBean userLoginBean) {
        viewModel.onPhoneLoginResult(userLoginBean);
    }
}
