/*
 * Dialog button listener shared as one stateless instance; every press calls the static
 * MyPartnerActivity.sendRedpacket with the dialog and which value.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.DialogInterface;

final class PartnerDismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Created eagerly when the class loads; it holds no activity.
     */
    private static final PartnerDismissClickListener instance = new PartnerDismissClickListener();

    private PartnerDismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        MyPartnerActivity.sendRedpacket(dialog, which);
    }
}
