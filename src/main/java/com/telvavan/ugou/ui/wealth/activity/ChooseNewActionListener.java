/*
 * Acts as an RxJava Action1 that casts each emitted item to MemberBillBusinessType and passes it
 * to bindTypes on the ChooseNewActiviy given to create.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.MemberBillBusinessType;

import rx.functions.Action1;

final class ChooseNewActionListener implements Action1 {

    private final ChooseNewActiviy activity;

    private ChooseNewActionListener(final ChooseNewActiviy activity) {
        this.activity = activity;
    }

    public static Action1 create(final ChooseNewActiviy activity) {
        return new ChooseNewActionListener(activity);
    }

    /**
     * Action1 is used raw, so the parameter is Object and the cast is checked only at runtime.
     */
    @Override
    public void call(final Object types) {
        activity.bindTypes((MemberBillBusinessType) types);
    }
}
