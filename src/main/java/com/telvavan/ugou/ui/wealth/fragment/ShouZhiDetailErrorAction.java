/*
 * Forwards an error to ShouZhiDetailFragment.onLoadError on the fragment held since creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;


import rx.functions.Action1;

final class ShouZhiDetailErrorAction implements Action1 {
    private final ShouZhiDetailFragment fragment;

    private ShouZhiDetailErrorAction(ShouZhiDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ShouZhiDetailFragment fragment) {
        return new ShouZhiDetailErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // The cast throws ClassCastException for any value that is not a Throwable.
        fragment.onLoadError((Throwable) throwable);
    }
}
