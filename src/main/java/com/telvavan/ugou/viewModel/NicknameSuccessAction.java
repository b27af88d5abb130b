/*
 * Success callback for the nickname upload: each UserInformation response goes to
 * onNicknameUpdated on the NicknameViewModel it was created with, a package-private method only
 * this package can reach.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserInformation;

import rx.functions.Action1;

final class NicknameSuccessAction implements Action1 {
    private final NicknameViewModel viewModel;

    private NicknameSuccessAction(NicknameViewModel nicknameViewModel) {
        this.viewModel = nicknameViewModel;
    }

    public static Action1 create(NicknameViewModel nicknameViewModel) {
        return new NicknameSuccessAction(nicknameViewModel);
    }

    @Override
    public void call(Object result) {
        this.viewModel.onNicknameUpdated((UserInformation) result);
    }
}
