/*
 * RxJava Action1 that casts the received object to Throwable and reports it through onLoadError on
 * the MyShowActivty given to create.
 */
package com.telvavan.ugou.ui.wealth.activity;

import rx.functions.Action1;

final class MyShowErrorAction implements Action1 {

    private final MyShowActivty activity;

    private MyShowErrorAction(MyShowActivty activity) {
        this.activity = activity;
    }

    public static Action1 create(MyShowActivty activity) {
        return new MyShowErrorAction(activity);
    }

    @Override
    public void call(final Object throwable) {
        activity.onLoadError((Throwable) throwable);
    }
}
