/*
 * RxJava action that casts each emitted result to SendRedpacketData and hands it to onSendResult
 * on the RedpacketSettingActivity given to create.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.SendRedpacketData;

import rx.functions.Action1;

final class RedpacketSettingSendAction implements Action1 {

    private final RedpacketSettingActivity activity;

    private RedpacketSettingSendAction(final RedpacketSettingActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(final RedpacketSettingActivity activity) {
        return new RedpacketSettingSendAction(activity);
    }

    /**
     * A result of any other type fails with ClassCastException.
     */
    @Override
    public void call(final Object data) {
        activity.onSendResult((SendRedpacketData) data);
    }
}
