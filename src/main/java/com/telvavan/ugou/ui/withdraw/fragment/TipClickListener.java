/*
 * Opens the full-screen tip dialog through the fragment's showDialog, stores it in the fragment's
 * mDialog field, and closes it when the dialog's root view is tapped, via DismissClickListener.
 */
package com.telvavan.ugou.ui.withdraw.fragment;

import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.utils.UiUtils;

class TipClickListener implements View.OnClickListener {
    final ComsionFragment fragment;

    TipClickListener(ComsionFragment withdrawRecordFragment) {
        fragment = withdrawRecordFragment;
    }

    @Override
    public void onClick(View v) {
        View ruleView = UiUtils.inflateLayout(R.layout.item_ketixian_rule_new);
        fragment.mDialog = fragment.showDialog(ruleView);
        ruleView.setOnClickListener(DismissClickListener.create(this));
    }

    /**
     * Cancels only while the dialog is still showing, so a repeated tap does nothing.
     */
    final void dismissDialog(View view) {
        if (fragment.mDialog.isShowing()) fragment.mDialog.cancel();
    }
}
