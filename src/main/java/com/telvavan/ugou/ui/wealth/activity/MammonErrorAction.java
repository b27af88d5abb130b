/*
 * Forwards an Rx error to MammonActivty.onCheckStatusError after casting it to Throwable; each
 * instance, built through create, serves one activity.
 */
package com.telvavan.ugou.ui.wealth.activity;

import rx.functions.Action1;

final class MammonErrorAction implements Action1 {
    private final MammonActivty activity;

    private MammonErrorAction(MammonActivty activity) {
        this.activity = activity;
    }

    public static Action1 create(MammonActivty activity) {
        return new MammonErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.onCheckStatusError((Throwable) value);
    }
}
