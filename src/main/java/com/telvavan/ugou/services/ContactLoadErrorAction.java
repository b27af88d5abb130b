/*
 * Routes failures of the friend-list request to LoadContactListService.logLoadError, through one
 * shared stateless instance that serves as the subscriber's error callback.
 */
package com.telvavan.ugou.services;

import rx.functions.Action1;

final class ContactLoadErrorAction implements Action1 {
    private static final ContactLoadErrorAction INSTANCE = new ContactLoadErrorAction();

    private ContactLoadErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        LoadContactListService.logLoadError((Throwable) throwable);
    }
}
