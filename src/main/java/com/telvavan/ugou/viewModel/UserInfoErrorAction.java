/*
 * Error callback tied to one MyCenterViewModel: each throwable goes to that instance's
 * onUserInfoError, unlike StaticErrorAction, which needs no view model.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class UserInfoErrorAction implements Action1 {
    private final MyCenterViewModel viewModel;

    private UserInfoErrorAction(MyCenterViewModel myCenterViewModel) {
        this.viewModel = myCenterViewModel;
    }

    public static Action1 create(MyCenterViewModel myCenterViewModel) {
        return new UserInfoErrorAction(myCenterViewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onUserInfoError((Throwable) throwable);
    }
}
