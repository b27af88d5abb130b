/*
 * Forwards an error to ConsumeIncomeFragment.onMonthlyPlusError on the fragment captured when
 * create was called.
 */
package com.telvavan.ugou.ui.wealth.fragment;


import rx.functions.Action1;

final class ConsumeIncomeWeeklyErrorAction implements Action1 {
    private final ConsumeIncomeFragment fragment;

    private ConsumeIncomeWeeklyErrorAction(ConsumeIncomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ConsumeIncomeFragment fragment) {
        return new ConsumeIncomeWeeklyErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // A value that is not a Throwable fails this cast with ClassCastException.
        fragment.onMonthlyPlusError((Throwable) throwable);
    }
}
