/*
 * Passes an error to the static WealthNewFragment.logError, needing no fragment instance.
 */
package com.telvavan.ugou.ui.wealth.fragment;


import rx.functions.Action1;

final class WealthThrowableAction implements Action1 {
    /**
     * Stateless, so one instance is shared by every getInstance caller.
     */
    private static final WealthThrowableAction INSTANCE = new WealthThrowableAction();

    private WealthThrowableAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        WealthNewFragment.logError((Throwable) throwable);
    }
}
