/*
 * Passes a Throwable from an Rx stream to JinhuoYueActivity.onLoadError; because of the cast, a
 * non-Throwable value fails before the activity sees it.
 */
package com.telvavan.ugou.ui.wealth.activity;

import rx.functions.Action1;

final class JinhuoYueErrorAction implements Action1 {
    private final JinhuoYueActivity activity;

    private JinhuoYueErrorAction(JinhuoYueActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(JinhuoYueActivity activity) {
        return new JinhuoYueErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.onLoadError((Throwable) value);
    }
}
