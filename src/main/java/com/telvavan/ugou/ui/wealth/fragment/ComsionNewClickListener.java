/*
 * Forwards every click on the bound view to ComsionNewFragment.onRuleClick, passing the clicked
 * view through unchanged.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.view.View;


final class ComsionNewClickListener implements android.view.View.OnClickListener {
    private final ComsionNewFragment fragment;

    private ComsionNewClickListener(ComsionNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call builds a new listener holding the given fragment.
     */
    public static android.view.View.OnClickListener create(ComsionNewFragment fragment) {
        return new ComsionNewClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onRuleClick(view);
    }
}
