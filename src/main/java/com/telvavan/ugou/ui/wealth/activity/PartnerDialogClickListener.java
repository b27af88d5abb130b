/*
 * Forwards a dialog button press to MyPartnerActivity.finishAfterDialog with both the dialog and
 * the pressed button's which value, leaving the choice of action per button to the activity.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.DialogInterface;

final class PartnerDialogClickListener implements DialogInterface.OnClickListener {

    private final MyPartnerActivity activity;

    private PartnerDialogClickListener(final MyPartnerActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(final MyPartnerActivity activity) {
        return new PartnerDialogClickListener(activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.finishAfterDialog(dialog, which);
    }
}
