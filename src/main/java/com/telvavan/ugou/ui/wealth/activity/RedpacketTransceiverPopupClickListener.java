/*
 * Ties one PopupWindow to a click listener: clicks pass that popup and the clicked view to the
 * static RedpacketTransceiverDetailsActivty.dismissPopup, so no activity reference is kept.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.view.View;
import android.widget.PopupWindow;

final class RedpacketTransceiverPopupClickListener implements View.OnClickListener {

    private final PopupWindow popupWindow;

    private RedpacketTransceiverPopupClickListener(final PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(final PopupWindow popupWindow) {
        return new RedpacketTransceiverPopupClickListener(popupWindow);
    }

    @Override
    public void onClick(final View v) {
        RedpacketTransceiverDetailsActivty.dismissPopup(popupWindow, v);
    }
}
