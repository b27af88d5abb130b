/*
 * Forwards an error to PendingTransformationFragment.onLoadError on the fragment captured when
 * create was called.
 */
package com.telvavan.ugou.ui.wealth.fragment;


import rx.functions.Action1;

final class PendingTransformationErrorAction implements Action1 {
    private final PendingTransformationFragment fragment;

    private PendingTransformationErrorAction(PendingTransformationFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PendingTransformationFragment fragment) {
        return new PendingTransformationErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // Action1 is raw here, so the Throwable cast is checked only at run time.
        fragment.onLoadError((Throwable) throwable);
    }
}
