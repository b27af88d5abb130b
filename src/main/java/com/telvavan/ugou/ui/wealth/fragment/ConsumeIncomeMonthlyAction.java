/*
 * Delivers a PartnerMonthlyIncomeData value received by this Action1 to
 * ConsumeIncomeFragment.renderMonthlyMinus.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.PartnerMonthlyIncomeData;


import rx.functions.Action1;

final class ConsumeIncomeMonthlyAction implements Action1 {
    private final ConsumeIncomeFragment fragment;

    private ConsumeIncomeMonthlyAction(ConsumeIncomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds a fresh action bound to one fragment; that fragment stays reachable for as long as
     * the action itself does.
     */
    public static Action1 create(ConsumeIncomeFragment fragment) {
        return new ConsumeIncomeMonthlyAction(fragment);
    }

    @Override
    public void call(Object monthlyIncome) {
        fragment.renderMonthlyMinus((PartnerMonthlyIncomeData) monthlyIncome);
    }
}
