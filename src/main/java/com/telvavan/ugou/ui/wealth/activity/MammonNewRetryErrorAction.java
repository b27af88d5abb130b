/*
 * Forwards an Rx error to MammonNewActivty.onWealthQueryError, casting it to Throwable, so a
 * non-Throwable value throws ClassCastException instead of reaching the activity.
 */
package com.telvavan.ugou.ui.wealth.activity;

import rx.functions.Action1;

final class MammonNewRetryErrorAction implements Action1 {
    private final MammonNewActivty activity;

    private MammonNewRetryErrorAction(MammonNewActivty activity) {
        this.activity = activity;
    }

    public static Action1 create(MammonNewActivty activity) {
        return new MammonNewRetryErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.onWealthQueryError((Throwable) value);
    }
}
