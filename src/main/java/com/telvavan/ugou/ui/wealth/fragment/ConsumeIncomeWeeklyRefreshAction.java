/*
 * Delivers a weekly income value to ConsumeIncomeFragment.renderWeeklyPlus on the fragment
 * captured at creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.PartnerWeeklyIncomeData;


import rx.functions.Action1;

final class ConsumeIncomeWeeklyRefreshAction implements Action1 {
    private final ConsumeIncomeFragment fragment;

    private ConsumeIncomeWeeklyRefreshAction(ConsumeIncomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ConsumeIncomeFragment fragment) {
        return new ConsumeIncomeWeeklyRefreshAction(fragment);
    }

    @Override
    public void call(Object weeklyIncome) {
        // Action1 is raw here, so this cast is checked only at run time.
        fragment.renderWeeklyPlus((PartnerWeeklyIncomeData) weeklyIncome);
    }
}
