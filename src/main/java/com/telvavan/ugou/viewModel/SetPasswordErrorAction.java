/*
 * Error callback for changePassword: the Throwable is cast and passed to onChangePasswordError,
 * which hides the loading state and logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SetPasswordErrorAction implements Action1
{
    private final SetPasswordViewModel viewModel;

    private SetPasswordErrorAction(SetPasswordViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    public static Action1 create(SetPasswordViewModel viewModel)
    {
        return new SetPasswordErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable)
    {
        this.viewModel.onChangePasswordError((Throwable) throwable);
    }
}
