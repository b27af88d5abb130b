/*
 * Hands each successful friend-list response to LoadContactListService.saveFriends through one
 * shared stateless instance, which loadFriendList passes as the subscriber's success callback.
 */
package com.telvavan.ugou.services;

import com.telvavan.ugou.model.FriendInfoBean;

import rx.functions.Action1;

final class ContactSaveAction implements Action1 {
    private static final ContactSaveAction INSTANCE = new ContactSaveAction();

    private ContactSaveAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object friendInfo) {
        LoadContactListService.saveFriends((FriendInfoBean) friendInfo);
    }
}
