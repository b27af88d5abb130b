package com.telvavan.ugou.ui.wealth.fragment;

import android.view.View;


/**
 * Holds a ComsionNewFragment$2 rather than the fragment itself. Every click on the bound view is
 * forwarded to its dismissDialog.
 */
final class ComsionNewFragmentTwoClickListener implements android.view.View.OnClickListener {
    private final ComsionNewFragment$2 fragment;

    private ComsionNewFragmentTwoClickListener(ComsionNewFragment$2 fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(ComsionNewFragment$2 fragment) {
        return new ComsionNewFragmentTwoClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.dismissDialog(view);
    }
}
