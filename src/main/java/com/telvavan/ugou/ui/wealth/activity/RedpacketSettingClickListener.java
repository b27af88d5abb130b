/*
 * Turns a click on its view into RedpacketSettingActivity.chooseAccount with the clicked view, for
 * the activity instance supplied to create.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.view.View;

final class RedpacketSettingClickListener implements View.OnClickListener {

    private final RedpacketSettingActivity activity;

    private RedpacketSettingClickListener(final RedpacketSettingActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(final RedpacketSettingActivity activity) {
        return new RedpacketSettingClickListener(activity);
    }

    /**
     * Apart from the activity it holds no state, so one instance can be attached to several views.
     */
    @Override
    public void onClick(final View view) {
        activity.chooseAccount(view);
    }
}
