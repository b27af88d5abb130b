/*
 * Receives the error from the WeChat info request made in requestWechatLogin. It passes the error,
 * cast to Throwable, to onWechatInfoError, which hides loading and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * 绑定微信账号之前获取微信账号信息--出错了
 */
final class WechatInfoErrorAction implements Action1 {
    private final BindingAccountViewModel owner;

    private WechatInfoErrorAction(BindingAccountViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(BindingAccountViewModel owner) {
        return new WechatInfoErrorAction(owner);
    }

    @Override
    public void call(Object error) {
        owner.onWechatInfoError((Throwable) error);
    }
}
