/*
 * Routes clicks into MyPartnerActivity.onConfirmSend with the clicked view, using the activity
 * instance captured when create was called.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.view.View;

final class PartnerBcClickListener implements View.OnClickListener {

    private final MyPartnerActivity activity;

    private PartnerBcClickListener(final MyPartnerActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(final MyPartnerActivity activity) {
        return new PartnerBcClickListener(activity);
    }

    /**
     * Keeps no state of its own, so all behavior lives in onConfirmSend.
     */
    @Override
    public void onClick(final View v) {
        activity.onConfirmSend(v);
    }
}
