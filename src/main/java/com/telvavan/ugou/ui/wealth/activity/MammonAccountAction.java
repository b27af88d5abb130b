/*
 * Implements AccountLoader.AccountCallback for MammonActivty: onData casts the loaded value to
 * MemberAccountData and hands it to postAccountUpdate.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

final class MammonAccountAction implements AccountLoader.AccountCallback {
    private final MammonActivty activity;

    private MammonAccountAction(MammonActivty activity) {
        this.activity = activity;
    }

    public static AccountLoader.AccountCallback create(MammonActivty activity) {
        return new MammonAccountAction(activity);
    }

    @Override
    public void onData(Object value) {
        // A value of any other type fails the cast, so postAccountUpdate is not called.
        activity.postAccountUpdate((MemberAccountData) value);
    }
}
