package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PayPwdBean;

import rx.functions.Action1;

/**
 * 已有账号绑定微信账号
 */
final class WechatBindAction implements Action1 {
    private final BindingAccountViewModel owner;

    private WechatBindAction(BindingAccountViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(BindingAccountViewModel owner) {
        return new WechatBindAction(owner);
    }

    @Override
    public void call(Object payPwd) {
        // Passes the WeChat bind response to the owner. The cast requires the stream to emit
        // PayPwdBean.
        owner.handlePayPwd((PayPwdBean) payPwd);
    }
}
