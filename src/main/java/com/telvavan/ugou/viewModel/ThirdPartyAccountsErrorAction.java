/*
 * Receives the error from the bound-account request made in loadBoundAccounts. It passes the
 * error, cast to Throwable, to onThirdPartyAccountsError, which hides loading and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * 获取当前会员的所有第三方绑定账号--出错了
 */
final class ThirdPartyAccountsErrorAction implements Action1 {
    private final BindingAccountViewModel owner;

    private ThirdPartyAccountsErrorAction(BindingAccountViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(BindingAccountViewModel owner) {
        return new ThirdPartyAccountsErrorAction(owner);
    }

    @Override
    public void call(Object error) {
        owner.onThirdPartyAccountsError((Throwable) error);
    }
}
