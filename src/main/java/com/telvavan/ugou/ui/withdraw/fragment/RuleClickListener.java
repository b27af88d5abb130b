/*
 * Click listener for the withdraw button that forwards each click to ComsionFragment.onRuleClick,
 * which opens the rule dialog; instances are built only through the static create factory.
 */
package com.telvavan.ugou.ui.withdraw.fragment;

import android.view.View;

final class RuleClickListener
        implements View.OnClickListener {

    private final ComsionFragment fragment;

    private RuleClickListener(ComsionFragment fgmReference) {
        this.fragment = fgmReference;
    }

    public static View.OnClickListener create(ComsionFragment fgmReference) {
        return new RuleClickListener(fgmReference);
    }

    @Override
    public void onClick(View view) {
        fragment.onRuleClick(view);
    }
}
