/*
 * Receives the WeChat account info fetched by requestWechatLogin and casts it to UserLoginBean.
 * handleUserLogin then stores it and shows the bind confirm dialog.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

/**
 * 绑定微信账号之前获取微信账号信息
 */
final class UserLoginAction implements Action1 {
    private final BindingAccountViewModel owner;

    private UserLoginAction(BindingAccountViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(BindingAccountViewModel owner) {
        return new UserLoginAction(owner);
    }

    @Override
    public void call(Object userLogin) {
        owner.handleUserLogin((UserLoginBean) userLogin);
    }
}
