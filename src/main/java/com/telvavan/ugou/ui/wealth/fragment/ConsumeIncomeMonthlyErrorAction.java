/*
 * Forwards an error to ConsumeIncomeFragment.onWeeklyMinusError on the fragment captured at
 * creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;


import rx.functions.Action1;

final class ConsumeIncomeMonthlyErrorAction implements Action1 {
    private final ConsumeIncomeFragment fragment;

    private ConsumeIncomeMonthlyErrorAction(ConsumeIncomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ConsumeIncomeFragment fragment) {
        return new ConsumeIncomeMonthlyErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // Values that are not Throwable fail the cast with ClassCastException before the fragment
        // is reached.
        fragment.onWeeklyMinusError((Throwable) throwable);
    }
}
