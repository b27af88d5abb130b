/*
 * Passes an error to the static HuobanFragment.logError, needing no fragment instance.
 */
package com.telvavan.ugou.ui.wealth.fragment;


import rx.functions.Action1;

final class HuobanThrowableAction implements Action1 {
    /**
     * Stateless, so one shared instance is returned by every getInstance call.
     */
    private static final HuobanThrowableAction INSTANCE = new HuobanThrowableAction();

    private HuobanThrowableAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        HuobanFragment.logError((Throwable) throwable);
    }
}
