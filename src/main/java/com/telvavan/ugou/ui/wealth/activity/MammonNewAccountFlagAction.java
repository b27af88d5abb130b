/*
 * Rx Action1 that pairs a boolean chosen at creation with each emitted MemberAccountData and hands
 * both to MammonNewActivty.saveAccountAndRefresh.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.MemberAccountData;

import rx.functions.Action1;

final class MammonNewAccountFlagAction implements Action1 {
    private final MammonNewActivty activity;
    /**
     * Captured once, so every call on this instance passes the same flag.
     */
    private final boolean flag;

    private MammonNewAccountFlagAction(MammonNewActivty activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    public static Action1 create(MammonNewActivty activity, boolean flag) {
        return new MammonNewAccountFlagAction(activity, flag);
    }

    @Override
    public void call(Object value) {
        activity.saveAccountAndRefresh(flag, (MemberAccountData) value);
    }
}
