/*
 * Forwards an error, cast to Throwable, to UbNewFragment.onLoadError on the fragment held since
 * creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;


import rx.functions.Action1;

final class UbThrowableAction implements Action1 {
    private final UbNewFragment fragment;

    private UbThrowableAction(UbNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new instance bound to one fragment.
     */
    public static Action1 create(UbNewFragment fragment) {
        return new UbThrowableAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        fragment.onLoadError((Throwable) throwable);
    }
}
