/*
 * Turns a click on its view into RedpacketSettingActivity.sendRedpacket, passing the clicked view,
 * for the activity instance supplied to create.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.view.View;

final class RedpacketSettingBeClickListener implements View.OnClickListener {

    private final RedpacketSettingActivity activity;

    private RedpacketSettingBeClickListener(final RedpacketSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new listener on each call, holding a strong reference to the activity.
     */
    public static View.OnClickListener create(RedpacketSettingActivity activity) {
        return new RedpacketSettingBeClickListener(activity);
    }

    @Override
    public void onClick(final View view) {
        activity.sendRedpacket(view);
    }
}
