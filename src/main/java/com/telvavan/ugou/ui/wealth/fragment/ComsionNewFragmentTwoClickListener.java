package com.telvavan.ugou.ui.wealth.fragment;

import android.view.View;


/**
 * Holds the ComsionNewFragment. Every click on the bound view closes the fragment's latest rule
 * dialog (mDialog) while it is showing, as the tip's own dismissDialog does.
 */
final class ComsionNewFragmentTwoClickListener implements android.view.View.OnClickListener {
    private final ComsionNewFragment fragment;

    private ComsionNewFragmentTwoClickListener(ComsionNewFragment fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(ComsionNewFragment fragment) {
        return new ComsionNewFragmentTwoClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        if (fragment.mDialog.isShowing()) {
            fragment.mDialog.cancel();
        }
    }
}
