/*
 * Forwards an error, cast to Throwable, to HuobanFragment.onLoadError on the fragment held since
 * creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;


import rx.functions.Action1;

final class HuobanLoadErrorAction implements Action1 {
    /**
     * A strong reference that keeps the fragment reachable while the action is.
     */
    private final HuobanFragment fragment;

    private HuobanLoadErrorAction(HuobanFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(HuobanFragment fragment) {
        return new HuobanLoadErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        fragment.onLoadError((Throwable) throwable);
    }
}
