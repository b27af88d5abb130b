/*
 * AccountLoader callback for MammonNewActivty that casts each loaded value to MemberAccountData
 * and passes it to updateAccountData.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

final class MammonNewAccountAction implements AccountLoader.AccountCallback {
    private final MammonNewActivty activity;

    private MammonNewAccountAction(MammonNewActivty activity) {
        this.activity = activity;
    }

    public static AccountLoader.AccountCallback create(MammonNewActivty activity) {
        return new MammonNewAccountAction(activity);
    }

    @Override
    public void onData(Object value) {
        // A value that is not a MemberAccountData throws ClassCastException before
        // updateAccountData is reached.
        activity.updateAccountData((MemberAccountData) value);
    }
}
