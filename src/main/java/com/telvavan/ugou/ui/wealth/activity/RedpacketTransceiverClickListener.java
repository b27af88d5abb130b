/*
 * Sends clicks on its view to onBackClick of the RedpacketTransceiverDetailsActivty given to
 * create, passing the clicked view.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.view.View;

final class RedpacketTransceiverClickListener implements View.OnClickListener {

    private final RedpacketTransceiverDetailsActivty activity;

    private RedpacketTransceiverClickListener(final RedpacketTransceiverDetailsActivty activity) {
        this.activity = activity;
    }

    /**
     * Each call yields a new listener holding a strong reference to that activity.
     */
    public static View.OnClickListener create(final RedpacketTransceiverDetailsActivty activity) {
        return new RedpacketTransceiverClickListener(activity);
    }

    @Override
    public void onClick(final View view) {
        activity.onBackClick(view);
    }
}
