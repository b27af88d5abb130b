/*
 * RxJava success callback for the request started in checkLoginPasswordSet. Each UserLoginBean
 * goes to handleCheckResult on the bound LoginPasswordCheckViewModel, which sets checkResult on
 * errcode "200" and shows the error message otherwise.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

final class PasswordCheckSuccessAction implements Action1<UserLoginBean> {
    private final LoginPasswordCheckViewModel viewModel;

    private PasswordCheckSuccessAction(LoginPasswordCheckViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(LoginPasswordCheckViewModel viewModel) {
        return new PasswordCheckSuccessAction(viewModel);
    }

    @Override
    public void call(UserLoginBean userLoginBean) {
        viewModel.handleCheckResult(userLoginBean);
    }
}
