/*
 * Success callback for changePassword: the emitted item is cast to UserLoginBean and passed to
 * onChangePasswordSuccess, which opens login on code 200 and otherwise toasts the server message.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

final class SetPasswordSuccessAction implements Action1
{
    private final SetPasswordViewModel viewModel;

    private SetPasswordSuccessAction(SetPasswordViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    public static Action1 create(SetPasswordViewModel viewModel)
    {
        return new SetPasswordSuccessAction(viewModel);
    }

    @Override
    public void call(Object result)
    {
        this.viewModel.onChangePasswordSuccess((UserLoginBean) result);
    }
}
