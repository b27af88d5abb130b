/*
 * Passes an error received by this Action1 to the static ComsionNewFragment.logCheckError.
 */
package com.telvavan.ugou.ui.wealth.fragment;


import rx.functions.Action1;

final class ComsionNewThrowableAction implements Action1 {
    /**
     * Holds no state, so one shared instance serves every caller of getInstance.
     */
    private static final ComsionNewThrowableAction INSTANCE = new ComsionNewThrowableAction();

    private ComsionNewThrowableAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ComsionNewFragment.logCheckError((Throwable) throwable);
    }
}
