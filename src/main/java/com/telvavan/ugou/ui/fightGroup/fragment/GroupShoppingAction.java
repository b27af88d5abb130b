/*
 * Adapts MyFightGroupFragment's groupsLoaded handler to a raw RxJava Action1, so a list-loading
 * stream can hand its result to the fragment.
 */
package com.telvavan.ugou.ui.fightGroup.fragment;

import com.telvavan.ugou.model.GroupShoppingListBean;

import rx.functions.Action1;

final class GroupShoppingAction implements Action1 {
    private final MyFightGroupFragment fragment;

    private GroupShoppingAction(MyFightGroupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so every instance comes from this factory.
     */
    public static Action1 create(MyFightGroupFragment fragment) {
        return new GroupShoppingAction(fragment);
    }

    @Override
    public void call(Object data) {
        // The argument must be a GroupShoppingListBean, or the cast throws ClassCastException.
        fragment.groupsLoaded.call((GroupShoppingListBean) data);
    }
}
