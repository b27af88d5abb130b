/*
 * Reacts when SearchShowView reports an icon removal, passing the removed icon's view and its
 * string to MyPartnerActivity.removeSelectedPartner on the activity bound at creation.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.view.View;

import com.telvavan.ugou.ui.view.searchshowview.SearchShowView;

final class PartnerSearchListener implements SearchShowView.OnIconRemoveListener {

    private final MyPartnerActivity activity;

    private PartnerSearchListener(final MyPartnerActivity activity) {
        this.activity = activity;
    }

    public static SearchShowView.OnIconRemoveListener create(final MyPartnerActivity activity) {
        return new PartnerSearchListener(activity);
    }

    /**
     * The view and string are forwarded exactly as received.
     */
    @Override
    public void onIconRemoved(final View view, final String s) {
        activity.removeSelectedPartner(view, s);
    }
}
