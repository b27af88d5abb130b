/*
 * Carries both the details activity and a PopupWindow, so a click can report which view was picked
 * and which popup it came from, via onYearPicked.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.view.View;
import android.widget.PopupWindow;

final class RedpacketTransceiverPopupWindowClickListener implements View.OnClickListener {

    private final RedpacketTransceiverDetailsActivty activity;
    private final PopupWindow popupWindow;

    private RedpacketTransceiverPopupWindowClickListener(final RedpacketTransceiverDetailsActivty activity, final PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    public static View.OnClickListener create(final RedpacketTransceiverDetailsActivty activity, final PopupWindow popupWindow) {
        return new RedpacketTransceiverPopupWindowClickListener(activity, popupWindow);
    }

    /**
     * Arguments go popup first, then the clicked view, matching onYearPicked's parameter order.
     */
    @Override
    public void onClick(final View view) {
        activity.onYearPicked(popupWindow, view);
    }
}
