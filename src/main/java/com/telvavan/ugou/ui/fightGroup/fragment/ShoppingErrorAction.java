/*
 * Adapts MyFightGroupFragment's loadError handler to a raw RxJava Action1, so an error stream can
 * report failures to the fragment.
 */
package com.telvavan.ugou.ui.fightGroup.fragment;

import rx.functions.Action1;

final class ShoppingErrorAction implements Action1 {
    private final MyFightGroupFragment fragment;

    private ShoppingErrorAction(MyFightGroupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static Action1 create(MyFightGroupFragment fragment) {
        return new ShoppingErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // The argument is cast to Throwable, so a non-Throwable value throws ClassCastException.
        fragment.loadError.call((Throwable) throwable);
    }
}
