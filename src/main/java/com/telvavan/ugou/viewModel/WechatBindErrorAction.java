/*
 * Receives the error from the bind request made in bindWechatAccount. It passes the error, cast to
 * Throwable, to onWechatBindError, which hides loading and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * 已有账号绑定微信账号--出错了
 */
final class WechatBindErrorAction implements Action1 {
    private final BindingAccountViewModel owner;

    private WechatBindErrorAction(BindingAccountViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(BindingAccountViewModel owner) {
        return new WechatBindErrorAction(owner);
    }

    @Override
    public void call(Object error) {
        owner.onWechatBindError((Throwable) error);
    }
}
