/*
 * Forwards an error to ShengqingTixianFragment.onLoadError on the fragment held since creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;


import rx.functions.Action1;

final class ShengqingTixianErrorAction implements Action1 {
    private final ShengqingTixianFragment fragment;

    private ShengqingTixianErrorAction(ShengqingTixianFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(ShengqingTixianFragment fragment) {
        return new ShengqingTixianErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // A value that is not a Throwable throws ClassCastException before the fragment sees it.
        fragment.onLoadError((Throwable) throwable);
    }
}
