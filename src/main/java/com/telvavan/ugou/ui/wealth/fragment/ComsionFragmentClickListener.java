package com.telvavan.ugou.ui.wealth.fragment;

import android.view.View;


/**
 * Holds a ComsionFragment$1 rather than a fragment. Each click forwards the clicked view to its
 * dismissDialog method.
 */
final class ComsionFragmentClickListener implements android.view.View.OnClickListener {
    private final ComsionFragment$1 fragment;

    private ComsionFragmentClickListener(ComsionFragment$1 fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(ComsionFragment$1 fragment) {
        return new ComsionFragmentClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.dismissDialog(view);
    }
}
