/*
 * Forwards AccountLoader results to BalanceActiviy, casting each payload to MemberAccountData
 * before calling bindAccountData on the activity passed to create.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

final class BalanceDataAction implements AccountLoader.AccountCallback {

    private final BalanceActiviy activity;

    private BalanceDataAction(final BalanceActiviy activity) {
        this.activity = activity;
    }

    public static AccountLoader.AccountCallback create(final BalanceActiviy activity) {
        return new BalanceDataAction(activity);
    }

    @Override
    public void onData(final Object data) {
        // A payload that is not a MemberAccountData throws ClassCastException here.
        activity.bindAccountData((MemberAccountData) data);
    }
}
