/*
 * Hands a FriendListData value received by this Action1 to HuobanFragment.bindFriendList on the
 * held fragment.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.FriendListData;


import rx.functions.Action1;

final class HuobanFriendListAction implements Action1 {
    private final HuobanFragment fragment;

    private HuobanFriendListAction(HuobanFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(HuobanFragment fragment) {
        return new HuobanFriendListAction(fragment);
    }

    @Override
    public void call(Object friendList) {
        // A non-null value of another type throws ClassCastException here.
        fragment.bindFriendList((FriendListData) friendList);
    }
}
