/*
 * An RxJava success callback that captures a view model and a login type string when it is
 * created. It then casts each emitted value to UserInformation and passes it, together with the
 * login type, to handleUserInfo.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.UserInformation;

import rx.functions.Action1;

/**
 * 获取用户基本资料登录
 */
final class UserInfoAction implements Action1 {
    private final PersonalCenterViewModel viewModel;
    private final String loginType;

    private UserInfoAction(PersonalCenterViewModel viewModel, String loginType) {
        this.viewModel = viewModel;
        this.loginType = loginType;
    }

    /**
     * The login string is stored unchanged and reused for every value this instance receives.
     */
    public static Action1 create(PersonalCenterViewModel viewModel, String login) {
        return new UserInfoAction(viewModel, login);
    }

    @Override
    /**处理 UserInfo*/
    public void call(Object user) {
        viewModel.handleUserInfo(loginType, (UserInformation) user);
    }
}
