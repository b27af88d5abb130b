/*
 * Routes clicks on the view it is attached to into MyPartnerActivity.cancelSelection, passing the
 * clicked view along; each create call yields a separate listener bound to one activity.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.view.View;

final class PartnerBbClickListener implements View.OnClickListener {

    private final MyPartnerActivity activity;

    private PartnerBbClickListener(final MyPartnerActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(final MyPartnerActivity activity) {
        return new PartnerBbClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        activity.cancelSelection(v);
    }
}
