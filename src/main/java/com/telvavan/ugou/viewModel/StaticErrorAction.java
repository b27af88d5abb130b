/*
 * Stateless error callback shared as one static instance, since it only forwards each throwable to
 * the static MyCenterViewModel.onOrderCountError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class StaticErrorAction implements Action1 {
    private static final StaticErrorAction instance = new StaticErrorAction();

    private StaticErrorAction() {
    }

    public static Action1 instance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        MyCenterViewModel.onOrderCountError((Throwable) throwable);
    }
}
