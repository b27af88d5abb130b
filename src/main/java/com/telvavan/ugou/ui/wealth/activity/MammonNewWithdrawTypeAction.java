package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.WithdrawType;

import rx.functions.Action1;

final class MammonNewWithdrawTypeAction implements Action1 {
    private final MammonNewActivty activity;

    private MammonNewWithdrawTypeAction(MammonNewActivty activity) {
        this.activity = activity;
    }

    public static Action1 create(MammonNewActivty activity) {
        return new MammonNewWithdrawTypeAction(activity);
    }

    @Override
    public void call(Object value) {
        // The cast runs before applyWithdrawType, so a non-WithdrawType emission throws
        // ClassCastException without touching the activity.
        activity.applyWithdrawType((WithdrawType) value);
    }
}
