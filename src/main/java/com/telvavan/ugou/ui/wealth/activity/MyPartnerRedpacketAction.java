/*
 * Stateless singleton Action1 that casts each emitted value to SendRedpacketData and passes it to
 * the static MyPartnerActivity.handleSendResult; create hands out the single shared INSTANCE.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.SendRedpacketData;

import rx.functions.Action1;

final class MyPartnerRedpacketAction implements Action1 {
    private static final MyPartnerRedpacketAction INSTANCE = new MyPartnerRedpacketAction();

    private MyPartnerRedpacketAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        MyPartnerActivity.handleSendResult((SendRedpacketData) value);
    }
}
