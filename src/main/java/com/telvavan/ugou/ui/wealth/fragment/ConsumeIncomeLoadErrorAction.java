/*
 * Hands an error, cast to Throwable, to ConsumeIncomeFragment.onWeeklyPlusError on the fragment
 * given at creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;


import rx.functions.Action1;

final class ConsumeIncomeLoadErrorAction implements Action1 {
    private final ConsumeIncomeFragment fragment;

    private ConsumeIncomeLoadErrorAction(ConsumeIncomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ConsumeIncomeFragment fragment) {
        return new ConsumeIncomeLoadErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // The cast fails with ClassCastException for a value that is not a Throwable.
        fragment.onWeeklyPlusError((Throwable) throwable);
    }
}
