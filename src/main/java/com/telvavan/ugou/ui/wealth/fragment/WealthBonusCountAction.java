/*
 * Delivers a BonusCountBean received by this Action1 to WealthNewFragment.updateRedPacketHint on
 * the fragment captured at creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.BonusCountBean;


import rx.functions.Action1;

final class WealthBonusCountAction implements Action1 {
    private final WealthNewFragment fragment;

    private WealthBonusCountAction(WealthNewFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(WealthNewFragment fragment) {
        return new WealthBonusCountAction(fragment);
    }

    @Override
    public void call(Object bonusCount) {
        // A non-null value of another type throws ClassCastException; null reaches the fragment
        // unchanged.
        fragment.updateRedPacketHint((BonusCountBean) bonusCount);
    }
}
