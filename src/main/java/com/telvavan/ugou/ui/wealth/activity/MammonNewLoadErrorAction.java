package com.telvavan.ugou.ui.wealth.activity;

import rx.functions.Action1;

final class MammonNewLoadErrorAction implements Action1 {
    private final MammonNewActivty activity;

    private MammonNewLoadErrorAction(MammonNewActivty activity) {
        this.activity = activity;
    }

    public static Action1 create(MammonNewActivty activity) {
        return new MammonNewLoadErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        // Raw Action1: anything other than a Throwable or null fails the cast before
        // onWithdrawTypeError.
        activity.onWithdrawTypeError((Throwable) value);
    }
}
