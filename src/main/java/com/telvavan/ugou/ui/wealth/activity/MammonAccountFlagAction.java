/*
 * AccountLoader callback that holds a boolean fixed at creation and passes it, together with the
 * loaded MemberAccountData, to MammonActivty.fillData.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

final class MammonAccountFlagAction implements AccountLoader.AccountCallback {
    private final MammonActivty activity;
    /**
     * Set once through create, so every onData call on this instance passes the same value.
     */
    private final boolean flag;

    private MammonAccountFlagAction(MammonActivty activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    public static AccountLoader.AccountCallback create(MammonActivty activity, boolean flag) {
        return new MammonAccountFlagAction(activity, flag);
    }

    @Override
    public void onData(Object value) {
        activity.fillData(flag, (MemberAccountData) value);
    }
}
