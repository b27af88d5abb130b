/*
 * Adapts a successful account reply to AccountLoader.onAccountLoaded, which saves it and then
 * notifies the callback.
 */
package com.telvavan.ugou.ui.wealth.account;

import com.telvavan.ugou.model.MemberAccountData;

import rx.functions.Action1;

final class SuccessAction implements Action1<MemberAccountData> {

    private final AccountLoader loader;

    private SuccessAction(AccountLoader loader) {
        this.loader = loader;
    }

    /**
     * The constructor is private, so this is the only way to build one.
     */
    public static Action1<MemberAccountData> create(AccountLoader loader) {
        return new SuccessAction(loader);
    }

    @Override
    public void call(MemberAccountData data) {
        loader.onAccountLoaded(data);
    }
}
