/*
 * Forwards an error to ConsumeIncomeFragment.onMonthlyMinusError on the fragment held since
 * creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;


import rx.functions.Action1;

final class ConsumeIncomeRefreshErrorAction implements Action1 {
    private final ConsumeIncomeFragment fragment;

    private ConsumeIncomeRefreshErrorAction(ConsumeIncomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ConsumeIncomeFragment fragment) {
        return new ConsumeIncomeRefreshErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // The Throwable cast is checked only at run time, since Action1 is used raw and receives
        // Object.
        fragment.onMonthlyMinusError((Throwable) throwable);
    }
}
