/*
 * An RxJava error callback holding one PersonalCenterViewModel; it casts each error to Throwable
 * and hands it to that instance's handleUserInfoError, an instance method rather than a static
 * helper.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

/**
 * 获取用户基本资料登录,登录出错了
 */
final class UserInfoErrorAction implements Action1 {
    private final PersonalCenterViewModel viewModel;

    private UserInfoErrorAction(PersonalCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(PersonalCenterViewModel viewModel) {
        return new UserInfoErrorAction(viewModel);
    }

    @Override
    /**处理 UserInfo Error*/
    public void call(Object e) {
        viewModel.handleUserInfoError((Throwable) e);
    }
}
