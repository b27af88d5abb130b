/*
 * Rx Action1 that holds an int position fixed at creation and passes it, with each emitted
 * MemberAccountData, to MammonNewActivty.saveAccountAndPost.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.MemberAccountData;

import rx.functions.Action1;

final class MammonNewPositionAction implements Action1 {
    private final MammonNewActivty activity;
    /**
     * Not range-checked here; whatever int create received is forwarded as it is.
     */
    private final int position;

    private MammonNewPositionAction(MammonNewActivty activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static Action1 create(MammonNewActivty activity, int position) {
        return new MammonNewPositionAction(activity, position);
    }

    @Override
    public void call(Object value) {
        activity.saveAccountAndPost(position, (MemberAccountData) value);
    }
}
