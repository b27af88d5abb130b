/*
 * Hands each WithdrawType emitted to this Action1 to MammonActivty.showWithdrawFlag; create binds
 * one activity, and the value is cast before the call.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.WithdrawType;

import rx.functions.Action1;

final class MammonWithdrawTypeAction implements Action1 {
    private final MammonActivty activity;

    private MammonWithdrawTypeAction(MammonActivty activity) {
        this.activity = activity;
    }

    public static Action1 create(MammonActivty activity) {
        return new MammonWithdrawTypeAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.showWithdrawFlag((WithdrawType) value);
    }
}
