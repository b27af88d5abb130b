/*
 * Forwards an error to VoucherNewFragment.onLoadError on the fragment held since creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;


import rx.functions.Action1;

final class VoucherNewThrowableAction implements Action1 {
    private final VoucherNewFragment fragment;

    private VoucherNewThrowableAction(VoucherNewFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(VoucherNewFragment fragment) {
        return new VoucherNewThrowableAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // A value that is not a Throwable fails this cast with ClassCastException.
        fragment.onLoadError((Throwable) throwable);
    }
}
