/*
 * Adapts AccountLoader's untyped callback to WealthViewModel: each onData value is cast to
 * MemberAccountData and passed to onAccountDataChanged, which skips data whose apiCacheValue has
 * not changed.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

/**
 * AccountLoader Callback
 */
final class AccountDataCallback implements AccountLoader.AccountCallback {

    private final WealthViewModel target;

    private AccountDataCallback(WealthViewModel target) {
        this.target = target;
    }

    public static AccountLoader.AccountCallback create(WealthViewModel target) {
        return new AccountDataCallback(target);
    }

    @Override
    public void onData(Object data) {
        target.onAccountDataChanged((MemberAccountData) data);
    }
}
