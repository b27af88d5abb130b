package com.telvavan.ugou.ui.wealth.fragment;

import android.view.View;


/**
 * Holds a ComsionFragment. Each click closes the fragment's latest rule dialog (mDialog) while it
 * is showing, as the tip's own dismissDialog does.
 */
final class ComsionFragmentClickListener implements android.view.View.OnClickListener {
    private final ComsionFragment fragment;

    private ComsionFragmentClickListener(ComsionFragment fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(ComsionFragment fragment) {
        return new ComsionFragmentClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        if (fragment.mDialog.isShowing()) {
            fragment.mDialog.cancel();
        }
    }
}
