/*
 * Adapts the fragment's loadError handler to a raw RxJava Action1, so an error stream can be
 * subscribed without naming the fragment's own handler type.
 */
package com.telvavan.ugou.ui.fightGroup.fragment;

import rx.functions.Action1;

final class GroupErrorAction implements Action1 {
    private final HBGFightGroupFragment fragment;

    private GroupErrorAction(HBGFightGroupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance.
     */
    public static Action1 create(HBGFightGroupFragment fragment) {
        return new GroupErrorAction(fragment);
    }

    @Override
    public void call(Object throwable) {
        // Each emitted object is cast to Throwable before forwarding, so any other type throws
        // ClassCastException here.
        fragment.loadError.call((Throwable) throwable);
    }
}
