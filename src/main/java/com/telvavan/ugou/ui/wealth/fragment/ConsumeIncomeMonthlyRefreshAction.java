/*
 * Delivers a monthly income value to ConsumeIncomeFragment.renderMonthlyPlus;
 * ConsumeIncomeMonthlyAction sends the same data type to renderMonthlyMinus instead.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.PartnerMonthlyIncomeData;


import rx.functions.Action1;

final class ConsumeIncomeMonthlyRefreshAction implements Action1 {
    private final ConsumeIncomeFragment fragment;

    private ConsumeIncomeMonthlyRefreshAction(ConsumeIncomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ConsumeIncomeFragment fragment) {
        return new ConsumeIncomeMonthlyRefreshAction(fragment);
    }

    @Override
    public void call(Object monthlyIncome) {
        // A non-null value of another type throws ClassCastException; null reaches the fragment as
        // is.
        fragment.renderMonthlyPlus((PartnerMonthlyIncomeData) monthlyIncome);
    }
}
