/*
 * Adapts an RxJava error callback for a TotalIncomeNewFragment: call casts each value it receives
 * to Throwable and hands it to that fragment's onLoadError, where the fragment was fixed at
 * create.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import rx.functions.Action1;

final class TotalIncomeErrorAction implements Action1 {

    private final TotalIncomeNewFragment fragment;

    private TotalIncomeErrorAction(TotalIncomeNewFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(TotalIncomeNewFragment fragment) {
        return new TotalIncomeErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        fragment.onLoadError((Throwable) throwable);
    }
}
