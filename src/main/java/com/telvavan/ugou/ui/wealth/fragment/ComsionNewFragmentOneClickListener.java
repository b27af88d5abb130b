package com.telvavan.ugou.ui.wealth.fragment;

import android.view.View;


/**
 * Holds a ComsionNewFragment$1 rather than the fragment itself. Every click on the bound view is
 * forwarded to its dismissDialog.
 */
final class ComsionNewFragmentOneClickListener implements android.view.View.OnClickListener {
    private final ComsionNewFragment$1 fragment;

    private ComsionNewFragmentOneClickListener(ComsionNewFragment$1 fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(ComsionNewFragment$1 fragment) {
        return new ComsionNewFragmentOneClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.dismissDialog(view);
    }
}
