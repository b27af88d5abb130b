/*
 * RxJava Action1 that casts each emitted item to ShareTotalBean and passes it to onShareDataLoaded
 * on the MyShowActivty given to create.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.ShareTotalBean;

import rx.functions.Action1;

final class MyShowDataAction implements Action1 {

    private final MyShowActivty activity;

    private MyShowDataAction(final MyShowActivty activity) {
        this.activity = activity;
    }

    public static Action1 create(final MyShowActivty activity) {
        return new MyShowDataAction(activity);
    }

    /**
     * Any other item type fails with ClassCastException.
     */
    @Override
    public void call(final Object data) {
        activity.onShareDataLoaded((ShareTotalBean) data);
    }
}
