/*
 * Forwards each FriendListData emitted by a partner-list request to PartnerListViewModel.bindData;
 * create is the only way to build one, since the constructor is private.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.FriendListData;

import rx.functions.Action1;

final class DataLoadedAction implements Action1<FriendListData> {

    private final PartnerListViewModel owner;

    private DataLoadedAction(PartnerListViewModel owner) {
        this.owner = owner;
    }

    public static Action1<FriendListData> create(final PartnerListViewModel owner) {
        return new DataLoadedAction(owner);
    }

    @Override
    public void call(FriendListData data) {
        owner.bindData(data);
    }
}
