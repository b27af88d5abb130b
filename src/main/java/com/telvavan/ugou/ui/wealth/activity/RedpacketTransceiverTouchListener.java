package com.telvavan.ugou.ui.wealth.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stateless shared instance; the return value of the static onPopupTouch decides whether the touch
 * is consumed.
 */
final class RedpacketTransceiverTouchListener implements View.OnTouchListener {

    private static final RedpacketTransceiverTouchListener instance = new RedpacketTransceiverTouchListener();

    private RedpacketTransceiverTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return instance;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        return RedpacketTransceiverDetailsActivty.onPopupTouch(view, event);
    }
}
