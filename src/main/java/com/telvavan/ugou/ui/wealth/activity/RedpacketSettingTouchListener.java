/*
 * Delegates touch events to RedpacketSettingActivity.hideKeyboardOnTouch and returns its boolean
 * unchanged, so the activity decides whether each touch is consumed.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.view.MotionEvent;
import android.view.View;

final class RedpacketSettingTouchListener implements View.OnTouchListener {

    private final RedpacketSettingActivity activity;

    private RedpacketSettingTouchListener(final RedpacketSettingActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(final RedpacketSettingActivity activity) {
        return new RedpacketSettingTouchListener(activity);
    }

    /**
     * Returning true stops the view from handling the event further; false lets normal handling
     * continue.
     */
    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        return activity.hideKeyboardOnTouch(view, event);
    }
}
