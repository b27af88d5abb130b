/*
 * Keeps the plain old password with the RxJava success callback so that, once the server answers
 * the check, OldPasswordViewModel.onOldPasswordVerified receives both the entered password and the
 * UserLoginBean response.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

final class OldPasswordSuccessAction implements Action1<UserLoginBean> {

    private final OldPasswordViewModel viewModel;
    private final String oldPassword;

    private OldPasswordSuccessAction(OldPasswordViewModel viewModel, String oldPassword) {
        this.viewModel = viewModel;
        this.oldPassword = oldPassword;
    }

    public static Action1<UserLoginBean> create(OldPasswordViewModel viewModel, String oldPassword) {
        return new OldPasswordSuccessAction(viewModel, oldPassword);
    }

    @Override
    public void call(UserLoginBean userLoginBean) {
        viewModel.onOldPasswordVerified(oldPassword, userLoginBean);
    }
}
