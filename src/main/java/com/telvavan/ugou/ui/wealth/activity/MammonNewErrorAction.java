/*
 * Sends an Rx error, cast to Throwable, to MammonNewActivty.onWealthLoadError; the other
 * MammonNewActivty error actions here each call a different handler.
 */
package com.telvavan.ugou.ui.wealth.activity;

import rx.functions.Action1;

final class MammonNewErrorAction implements Action1 {
    private final MammonNewActivty activity;

    private MammonNewErrorAction(MammonNewActivty activity) {
        this.activity = activity;
    }

    public static Action1 create(MammonNewActivty activity) {
        return new MammonNewErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.onWealthLoadError((Throwable) value);
    }
}
