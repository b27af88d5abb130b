/*
 * Delivers a weekly income value to ConsumeIncomeFragment.renderWeeklyMinus;
 * ConsumeIncomeWeeklyRefreshAction sends the same type to renderWeeklyPlus.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.PartnerWeeklyIncomeData;


import rx.functions.Action1;

final class ConsumeIncomeWeeklyAction implements Action1 {
    private final ConsumeIncomeFragment fragment;

    private ConsumeIncomeWeeklyAction(ConsumeIncomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ConsumeIncomeFragment fragment) {
        return new ConsumeIncomeWeeklyAction(fragment);
    }

    @Override
    public void call(Object weeklyIncome) {
        // Only a PartnerWeeklyIncomeData or null gets past this cast; anything else throws
        // ClassCastException.
        fragment.renderWeeklyMinus((PartnerWeeklyIncomeData) weeklyIncome);
    }
}
