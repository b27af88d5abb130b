/*
 * Android click listener that passes the clicked View, unchanged, to
 * MyPartnerActivity.onSelectModeClick on the activity captured by create.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.view.View;

final class MyPartnerClickListener implements View.OnClickListener {
    private final MyPartnerActivity activity;

    private MyPartnerClickListener(MyPartnerActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MyPartnerActivity activity) {
        return new MyPartnerClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSelectModeClick(view);
    }
}
