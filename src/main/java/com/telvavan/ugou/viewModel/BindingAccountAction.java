/*
 * Receives the bound third-party account list requested by loadBoundAccounts and casts it to
 * BindingAccountBean. handleBindingAccount then fills the view model's nickname and bind status
 * fields.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.BindingAccountBean;

import rx.functions.Action1;

/**
 * 获取当前会员的所有第三方绑定账号
 */
final class BindingAccountAction implements Action1 {
    private final BindingAccountViewModel owner;

    private BindingAccountAction(BindingAccountViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(BindingAccountViewModel owner) {
        return new BindingAccountAction(owner);
    }

    @Override
    public void call(Object bindingAccount) {
        owner.handleBindingAccount((BindingAccountBean) bindingAccount);
    }
}
