/*
 * Calls restoreWindowAlpha on the RedpacketTransceiverDetailsActivty bound at creation whenever
 * the PopupWindow is dismissed, so the activity's window alpha is restored however the popup
 * closes.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.widget.PopupWindow;

final class RedpacketTransceiverDismissListener implements PopupWindow.OnDismissListener {

    private final RedpacketTransceiverDetailsActivty activity;

    private RedpacketTransceiverDismissListener(final RedpacketTransceiverDetailsActivty activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(final RedpacketTransceiverDetailsActivty activity) {
        return new RedpacketTransceiverDismissListener(activity);
    }

    @Override
    public void onDismiss() {
        activity.restoreWindowAlpha();
    }
}
